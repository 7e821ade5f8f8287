/*
 * Binds layout_map and exposes only its root ConstraintLayout, with no child fields. inflate
 * inflates the layout and passes the root to bind, which checks it for null and casts it.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ua.ixrorex.mbezpeka.R;

/**
 * A view binding for layout_map layout.
 */
public final class LayoutMapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutMapBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value; when attachToParent is true, parent
        // must be non-null for addView.
        View root = inflater.inflate(R.layout.layout_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMapBinding bind(@NonNull View rootView) {
        // There are no child lookups, so nothing else would reject null. Casting null succeeds in
        // Java, so without this check a null root would be stored silently.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new LayoutMapBinding((ConstraintLayout) rootView);
    }
}
