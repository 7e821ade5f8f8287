/*
 * Binds layout_expanded_group: a root ConstraintLayout plus sixteen descendants exposed as final
 * fields, among them a RecyclerView, a Guideline, a button and several ConstraintLayout
 * containers. inflate inflates the layout and passes the root to bind, which resolves the sixteen
 * IDs in a fixed order. If an ID is missing, bind throws with that resource name; otherwise it
 * passes every view to the private constructor. Several IDs (btn_group, btn_notification,
 * btn_settings, cl_settings, the three images, notification_badge, tv_group) also appear in
 * LayoutCollapsedGroupBinding, but each binding searches only under its own root, so the two never
 * share views.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.ixrorex.mbezpeka.R;

/**
 * A view binding for layout_expanded_group layout.
 */
public final class LayoutExpandedGroupBinding implements ViewBinding {
    /**
     * Same object that bind receives as rootView; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as AppCompatButton, so the layout element under btn_create must be that class or a
     * subclass, or bind throws at the assignment.
     */
    @NonNull
    public final AppCompatButton btnCreate;

    /**
     * Declared as plain View, so any view class under btn_foreground passes bind; using more
     * specific methods needs a cast by the caller.
     */
    @NonNull
    public final View btnForeground;

    /**
     * Here btn_group is a ConstraintLayout, while LayoutCollapsedGroupBinding types it as a
     * CardView. Code shared by both layouts cannot rely on one concrete type for this field.
     */
    @NonNull
    public final ConstraintLayout btnGroup;

    @NonNull
    public final ConstraintLayout btnNotification;

    @NonNull
    public final ConstraintLayout btnSettings;

    @NonNull
    public final ConstraintLayout clCreate;

    @NonNull
    public final ConstraintLayout clGroup;

    @NonNull
    public final ConstraintLayout clMain;

    /**
     * cl_settings stays a CardView in both group layouts, unlike btn_group.
     */
    @NonNull
    public final CardView clSettings;

    /**
     * A Guideline is a View subclass, so bind looks it up by ID like any other child, and it must
     * be present in the layout.
     */
    @NonNull
    public final Guideline guidelineBottom;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivNotification;

    @NonNull
    public final ImageView ivSettings;

    @NonNull
    public final TextView notificationBadge;

    /**
     * This class only finds the RecyclerView; it sets no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView rvGroupList;

    @NonNull
    public final TextView tvGroup;

    /**
     * Private, so only bind creates instances, after every one of the sixteen lookups has returned
     * non-null.
     */
    private LayoutExpandedGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnCreate, @NonNull View btnForeground,
            @NonNull ConstraintLayout btnGroup, @NonNull ConstraintLayout btnNotification,
            @NonNull ConstraintLayout btnSettings, @NonNull ConstraintLayout clCreate,
            @NonNull ConstraintLayout clGroup, @NonNull ConstraintLayout clMain,
            @NonNull CardView clSettings, @NonNull Guideline guidelineBottom,
            @NonNull ImageView ivArrow, @NonNull ImageView ivNotification,
            @NonNull ImageView ivSettings, @NonNull TextView notificationBadge,
            @NonNull RecyclerView rvGroupList, @NonNull TextView tvGroup) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.btnForeground = btnForeground;
        this.btnGroup = btnGroup;
        this.btnNotification = btnNotification;
        this.btnSettings = btnSettings;
        this.clCreate = clCreate;
        this.clGroup = clGroup;
        this.clMain = clMain;
        this.clSettings = clSettings;
        this.guidelineBottom = guidelineBottom;
        this.ivArrow = ivArrow;
        this.ivNotification = ivNotification;
        this.ivSettings = ivSettings;
        this.notificationBadge = notificationBadge;
        this.rvGroupList = rvGroupList;
        this.tvGroup = tvGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_* attributes are not applied until the view is added to a
     * container.
     */
    @NonNull
    public static LayoutExpandedGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutExpandedGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value; parent is used only for layout
        // params.
        View root = inflater.inflate(R.layout.layout_expanded_group, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutExpandedGroupBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        // The labeled block lets any failed lookup skip the return. id still holds the ID that
        // failed, and the code after the block uses it.
        missingId: {
            id = R.id.btn_create;
            // findChildViewById is generic, so the cast to AppCompatButton happens at this
            // assignment and throws ClassCastException on a type mismatch.
            AppCompatButton btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.btn_foreground;
            View btnForeground = ViewBindings.findChildViewById(rootView, id);
            if (btnForeground == null) {
                break missingId;
            }

            id = R.id.btn_group;
            ConstraintLayout btnGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnGroup == null) {
                break missingId;
            }

            id = R.id.btn_notification;
            ConstraintLayout btnNotification = ViewBindings.findChildViewById(rootView, id);
            if (btnNotification == null) {
                break missingId;
            }

            id = R.id.btn_settings;
            ConstraintLayout btnSettings = ViewBindings.findChildViewById(rootView, id);
            if (btnSettings == null) {
                break missingId;
            }

            id = R.id.cl_create;
            ConstraintLayout clCreate = ViewBindings.findChildViewById(rootView, id);
            if (clCreate == null) {
                break missingId;
            }

            id = R.id.cl_group;
            ConstraintLayout clGroup = ViewBindings.findChildViewById(rootView, id);
            if (clGroup == null) {
                break missingId;
            }

            id = R.id.cl_main;
            ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.cl_settings;
            CardView clSettings = ViewBindings.findChildViewById(rootView, id);
            if (clSettings == null) {
                break missingId;
            }

            id = R.id.guideline_bottom;
            // Even a layout-only helper like the guideline is required; removing it from the
            // layout makes bind throw.
            Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (guidelineBottom == null) {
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

            id = R.id.rv_group_list;
            // Same rule as above, with the cast here being to RecyclerView.
            RecyclerView rvGroupList = ViewBindings.findChildViewById(rootView, id);
            if (rvGroupList == null) {
                break missingId;
            }

            id = R.id.tv_group;
            TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvGroup == null) {
                break missingId;
            }

            // Reached only when all sixteen views were found. The root is cast here, so a root
            // that is not a ConstraintLayout fails with ClassCastException.
            return new LayoutExpandedGroupBinding((ConstraintLayout) rootView, btnCreate,
                    btnForeground, btnGroup, btnNotification, btnSettings, clCreate, clGroup, clMain,
                    clSettings, guidelineBottom, ivArrow, ivNotification, ivSettings,
                    notificationBadge, rvGroupList, tvGroup);
        }
        // Example: if cl_main and rv_group_list are both missing, the lookups stop at cl_main,
        // which comes first in order. The message names only cl_main's full resource name, such as
        // ua.ixrorex.mbezpeka:id/cl_main.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
