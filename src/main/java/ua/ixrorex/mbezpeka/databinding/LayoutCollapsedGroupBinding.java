/*
 * Binds layout_collapsed_group: a root ConstraintLayout plus nine descendants (two CardViews, two
 * ConstraintLayouts, three ImageViews and two TextViews) exposed as final fields. inflate inflates
 * the layout and passes its root to bind. bind resolves the nine IDs in a fixed order and either
 * builds the binding or throws with the name of the first ID it could not find. Besides those view
 * references the class keeps no state.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.ixrorex.mbezpeka.R;

/**
 * A view binding for layout_collapsed_group layout.
 */
public final class LayoutCollapsedGroupBinding implements ViewBinding {
    /**
     * Same object that bind receives as rootView; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * In this layout btn_group is a CardView. LayoutExpandedGroupBinding types the same ID as a
     * ConstraintLayout, so code that handles both bindings can only treat this field as a common
     * supertype.
     */
    @NonNull
    public final CardView btnGroup;

    @NonNull
    public final ConstraintLayout btnNotification;

    @NonNull
    public final ConstraintLayout btnSettings;

    /**
     * cl_settings is a CardView here, while btn_settings below is a ConstraintLayout. If the
     * layout changes either view's class, the field type must change too, or bind fails at the
     * assignment.
     */
    @NonNull
    public final CardView clSettings;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivNotification;

    @NonNull
    public final ImageView ivSettings;

    @NonNull
    public final TextView notificationBadge;

    @NonNull
    public final TextView tvGroup;

    /**
     * Private, so bind is the only way to create an instance, and every field it receives has
     * passed a null check.
     */
    private LayoutCollapsedGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView btnGroup, @NonNull ConstraintLayout btnNotification,
            @NonNull ConstraintLayout btnSettings, @NonNull CardView clSettings,
            @NonNull ImageView ivArrow, @NonNull ImageView ivNotification,
            @NonNull ImageView ivSettings, @NonNull TextView notificationBadge,
            @NonNull TextView tvGroup) {
        this.rootView = rootView;
        this.btnGroup = btnGroup;
        this.btnNotification = btnNotification;
        this.btnSettings = btnSettings;
        this.clSettings = clSettings;
        this.ivArrow = ivArrow;
        this.ivNotification = ivNotification;
        this.ivSettings = ivSettings;
        this.notificationBadge = notificationBadge;
        this.tvGroup = tvGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater ignores the root's layout_* attributes until the view is
     * added to a container.
     */
    @NonNull
    public static LayoutCollapsedGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCollapsedGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflated root, not parent, comes back; parent is used only for
        // layout params.
        View root = inflater.inflate(R.layout.layout_collapsed_group, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCollapsedGroupBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId: {
            id = R.id.btn_group;
            // findChildViewById is generic, so the cast to CardView happens at this assignment. It
            // throws ClassCastException if btn_group in the layout is another view class.
            CardView btnGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnGroup == null) {
                break missingId;
            }

            id = R.id.btn_notification;
            // Same rule as above, with the cast here being to ConstraintLayout.
            ConstraintLayout btnNotification = ViewBindings.findChildViewById(rootView, id);
            if (btnNotification == null) {
                break missingId;
            }

            id = R.id.btn_settings;
            ConstraintLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSettings == null) {
                break missingId;
            }

            id = R.id.cl_settings;
            CardView clSettings = ViewBindings.findChildViewById(rootView, id);
            if (clSettings == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_notification;
            ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
            if (ivNotification == null) {
                break missingId;
            }

            id = R.id.iv_settings;
            ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
            if (ivSettings == null) {
                break missingId;
            }

            id = R.id.notification_badge;
            TextView notificationBadge = ViewBindings.findChildViewById(rootView, id);
            if (notificationBadge == null) {
                break missingId;
            }

            id = R.id.tv_group;
            TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvGroup == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed. The root is cast rather than looked up,
            // so a root that is not a ConstraintLayout fails here.
            return new LayoutCollapsedGroupBinding((ConstraintLayout) rootView, btnGroup,
                    btnNotification, btnSettings, clSettings, ivArrow, ivNotification, ivSettings,
                    notificationBadge, tvGroup);
        }
        // Example: if iv_arrow and tv_group are both absent, the lookups from btn_group through
        // cl_settings succeed and the break fires at iv_arrow. Only iv_arrow's name reaches the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
