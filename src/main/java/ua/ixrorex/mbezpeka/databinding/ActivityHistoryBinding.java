/*
 * Binds the history screen layout, whose root is a CoordinatorLayout, to typed final fields.
 * inflate builds the view tree and calls bind. bind looks up each child by id in a fixed order,
 * stops at the first one it cannot find, and only then builds the instance. bsHistory is an
 * included bottom-sheet layout, so it is stored as its own nested binding. container is never
 * looked up by id: it is the root itself, while coordinatorLayout is a separate child with its own
 * id.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.ixrorex.mbezpeka.R;

public final class ActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is a nested binding for the included bottom-sheet layout, so the sheet's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutPersistentBottomSheetHistoryBinding bsHistory;

  @NonNull
  public final ConstraintLayout btnBack;

  @NonNull
  public final ConstraintLayout btnMapLayers;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * This is the same object as rootView, so getRoot and container always return one view.
   */
  @NonNull
  public final CoordinatorLayout container;

  /**
   * This is a different view from container: it is found by its own id somewhere below the root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMapLayers;

  @NonNull
  public final FragmentContainerView mapFragment;

  private ActivityHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutPersistentBottomSheetHistoryBinding bsHistory,
      @NonNull ConstraintLayout btnBack, @NonNull ConstraintLayout btnMapLayers,
      @NonNull ConstraintLayout clBack, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clRoot, @NonNull CoordinatorLayout container,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CardView cvBack,
      @NonNull Guideline guidelineBottom, @NonNull ImageView ivBack,
      @NonNull ImageView ivMapLayers, @NonNull FragmentContainerView mapFragment) {
    this.rootView = rootView;
    this.bsHistory = bsHistory;
    this.btnBack = btnBack;
    this.btnMapLayers = btnMapLayers;
    this.clBack = clBack;
    this.clInfo = clInfo;
    this.clRoot = clRoot;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.cvBack = cvBack;
    this.guidelineBottom = guidelineBottom;
    this.ivBack = ivBack;
    this.ivMapLayers = ivMapLayers;
    this.mapFragment = mapFragment;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root, not the parent. The
    // parent is passed only so that it can create the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed, ready for the
    // error lines after the block.
    missingId: {
      id = R.id.bsHistory;
      View bsHistory = ViewBindings.findChildViewById(rootView, id);
      if (bsHistory == null) {
        break missingId;
      }
      // The bottom sheet is checked and bound first, so an error from the included layout comes
      // out before any other view is looked up.
      LayoutPersistentBottomSheetHistoryBinding binding_bsHistory = LayoutPersistentBottomSheetHistoryBinding.bind(bsHistory);

      id = R.id.btn_back;
      ConstraintLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_map_layers;
      ConstraintLayout btnMapLayers = ViewBindings.findChildViewById(rootView, id);
      if (btnMapLayers == null) {
        break missingId;
      }

      id = R.id.cl_back;
      ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // This is taken from the root by cast, not by id. A root of another type therefore throws
      // ClassCastException here, after five lookups have passed and before coordinatorLayout is
      // checked.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.cv_back;
      CardView cvBack = ViewBindings.findChildViewById(rootView, id);
      if (cvBack == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_map_layers;
      ImageView ivMapLayers = ViewBindings.findChildViewById(rootView, id);
      if (ivMapLayers == null) {
        break missingId;
      }

      id = R.id.map_fragment;
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through container, as a field, so the constructor
      // receives the same view twice.
      return new ActivityHistoryBinding((CoordinatorLayout) rootView, binding_bsHistory, btnBack,
          btnMapLayers, clBack, clInfo, clRoot, container, coordinatorLayout, cvBack,
          guidelineBottom, ivBack, ivMapLayers, mapFragment);
    }
    // The message names the first absent view in check order. For example, if cv_back and iv_back
    // are both absent, it ends with ua.ixrorex.mbezpeka:id/cv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception passes out of bind and out of both inflate methods uncaught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
