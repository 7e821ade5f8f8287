/*
 * Wraps an inflated item_subscription_permission view tree and exposes its root ConstraintLayout
 * and two TextViews as final fields. Callers can use inflate, which inflates the layout and passes
 * its root to bind, or they can call bind on a view they already have. bind resolves both children
 * by ID and throws if either is missing, so a constructed binding never holds a null view.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.ixrorex.mbezpeka.R;

/**
 * A view binding for item_subscription_permission layout.
 */
public final class ItemSubscriptionPermissionBinding implements ViewBinding {
    /**
     * Same object that bind receives as rootView; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    private ItemSubscriptionPermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubscriptionPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because parent is dereferenced to add
     * the view.
     */
    @NonNull
    public static ItemSubscriptionPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets LayoutInflater use parent to build the root's layout params.
        // Attaching happens separately below so that bind gets the inflated root rather than the
        // parent, which is what inflate would return with true.
        View root = inflater.inflate(R.layout.item_subscription_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubscriptionPermissionBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId: {
            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ItemSubscriptionPermissionBinding((ConstraintLayout) rootView, tvDescription,
                    tvTitle);
        }
        // getResourceName gives a full name such as ua.ixrorex.mbezpeka:id/tv_description. Lookups
        // run in order, so if both views are absent, only tv_description is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
