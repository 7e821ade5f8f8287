/*
 * Binds layout_persistent_bottom_sheet_modal: a root ConstraintLayout also exposed as bottomSheet,
 * a Lottie animation view, two RecyclerViews and other children, ten found by ID. inflate inflates
 * the layout and passes the root to bind, which resolves IDs in order and throws with the first
 * missing name. The root cast for bottomSheet comes after the anim_btn_add lookup, unlike in
 * LayoutPersistentBottomSheetHistoryBinding. Shared IDs such as main_layout, nestedScrollView,
 * top_view and tv_title are resolved only under this binding's own root.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ua.ixrorex.mbezpeka.R;

/**
 * A view binding for layout_persistent_bottom_sheet_modal layout.
 */
public final class LayoutPersistentBottomSheetModalBinding implements ViewBinding {
    /**
     * Same object as bottomSheet.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * LottieAnimationView comes from the Lottie library. The view under anim_btn_add must be that
     * class or bind throws ClassCastException at the assignment.
     */
    @NonNull
    public final LottieAnimationView animBtnAdd;

    /**
     * Taken from the root itself rather than looked up, so it is identical to getRoot().
     */
    @NonNull
    public final ConstraintLayout bottomSheet;

    @NonNull
    public final ConstraintLayout btnAdd;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView rvPeopleList;

    @NonNull
    public final RecyclerView rvPlacesList;

    /**
     * Declared as plain View, so any view class under top_view passes bind.
     */
    @NonNull
    public final View topView;

    @NonNull
    public final TextView tvPlacesEmpty;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so only bind creates instances, and it passes the same root reference as both
     * rootView and bottomSheet.
     */
    private LayoutPersistentBottomSheetModalBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animBtnAdd, @NonNull ConstraintLayout bottomSheet,
            @NonNull ConstraintLayout btnAdd, @NonNull ImageView ivAdd,
            @NonNull ConstraintLayout mainLayout, @NonNull NestedScrollView nestedScrollView,
            @NonNull RecyclerView rvPeopleList, @NonNull RecyclerView rvPlacesList,
            @NonNull View topView, @NonNull TextView tvPlacesEmpty, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.animBtnAdd = animBtnAdd;
        this.bottomSheet = bottomSheet;
        this.btnAdd = btnAdd;
        this.ivAdd = ivAdd;
        this.mainLayout = mainLayout;
        this.nestedScrollView = nestedScrollView;
        this.rvPeopleList = rvPeopleList;
        this.rvPlacesList = rvPlacesList;
        this.topView = topView;
        this.tvPlacesEmpty = tvPlacesEmpty;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPersistentBottomSheetModalBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPersistentBottomSheetModalBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value; parent is used only for layout
        // params.
        View root = inflater.inflate(R.layout.layout_persistent_bottom_sheet_modal, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPersistentBottomSheetModalBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one breaks out to report its ID.
        int id;
        missingId: {
            id = R.id.anim_btn_add;
            // This lookup runs before the root is cast. If anim_btn_add is missing, bind reports
            // that ID even when the root is also not a ConstraintLayout.
            LottieAnimationView animBtnAdd = ViewBindings.findChildViewById(rootView, id);
            if (animBtnAdd == null) {
                break missingId;
            }

            // If anim_btn_add was found but the root is not a ConstraintLayout, this cast throws
            // ClassCastException before the remaining lookups.
            ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

            id = R.id.btn_add;
            ConstraintLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.main_layout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.rv_people_list;
            RecyclerView rvPeopleList = ViewBindings.findChildViewById(rootView, id);
            if (rvPeopleList == null) {
                break missingId;
            }

            id = R.id.rv_places_list;
            // Each list has its own ID and is resolved separately, so either one being absent
            // stops bind with that list's name.
            RecyclerView rvPlacesList = ViewBindings.findChildViewById(rootView, id);
            if (rvPlacesList == null) {
                break missingId;
            }

            id = R.id.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tv_places_empty;
            TextView tvPlacesEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvPlacesEmpty == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is cast again for the rootView field, giving the same reference as
            // bottomSheet.
            return new LayoutPersistentBottomSheetModalBinding((ConstraintLayout) rootView,
                    animBtnAdd, bottomSheet, btnAdd, ivAdd, mainLayout, nestedScrollView,
                    rvPeopleList, rvPlacesList, topView, tvPlacesEmpty, tvTitle);
        }
        // Example: if rv_people_list and tv_places_empty are both missing, the break fires at
        // rv_people_list, which comes first. Only its full resource name reaches the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
