/*
 * Binds the activity_place_edit layout to typed references so callers reach its views without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads,
 * which both end in bind, or calls bind directly on a view already inflated from that layout. bind
 * looks each id up in a fixed order, stops at the first one it cannot find, and throws with that
 * id's resource name. An instance is built only when every lookup succeeds. The progressBar entry
 * is a nested LoadingScreenBinding rather than a plain view.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.ixrorex.mbezpeka.R;

/**
 * The constructor is private and only bind calls it, so every public field is non-null and fixed
 * once an instance exists.
 */
public final class ActivityPlaceEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to ConstraintLayout,
   * so the layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView autocompleteFragment;

  @NonNull
  public final TextView autocompleteResponseContent;

  @NonNull
  public final ConstraintLayout btnBack;

  @NonNull
  public final ConstraintLayout btnMapLayers;

  @NonNull
  public final ConstraintLayout btnMyLocation;

  @NonNull
  public final ConstraintLayout btnSave;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMapLayers;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final FragmentContainerView mapFragment;

  /**
   * Built by passing the view with id progressBar to LoadingScreenBinding.bind, so callers reach
   * that view's contents through this object instead of through a single view.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout seekLayout;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View viewBorder;

  /**
   * Only stores its arguments; all checking happens beforehand in bind.
   */
  private ActivityPlaceEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView autocompleteFragment,
      @NonNull TextView autocompleteResponseContent, @NonNull ConstraintLayout btnBack,
      @NonNull ConstraintLayout btnMapLayers, @NonNull ConstraintLayout btnMyLocation,
      @NonNull ConstraintLayout btnSave, @NonNull ConstraintLayout clBack,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivMapLayers, @NonNull ImageView ivMarker, @NonNull ImageView ivMyLocation,
      @NonNull ConstraintLayout mainLayout, @NonNull FragmentContainerView mapFragment,
      @NonNull LoadingScreenBinding progressBar, @NonNull SeekBar seekBar,
      @NonNull LinearLayout seekLayout, @NonNull TextView tvMax, @NonNull TextView tvMin,
      @NonNull TextView tvValue, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.autocompleteFragment = autocompleteFragment;
    this.autocompleteResponseContent = autocompleteResponseContent;
    this.btnBack = btnBack;
    this.btnMapLayers = btnMapLayers;
    this.btnMyLocation = btnMyLocation;
    this.btnSave = btnSave;
    this.clBack = clBack;
    this.clInfo = clInfo;
    this.clTop = clTop;
    this.constraintLayout = constraintLayout;
    this.ivBack = ivBack;
    this.ivMapLayers = ivMapLayers;
    this.ivMarker = ivMarker;
    this.ivMyLocation = ivMyLocation;
    this.mainLayout = mainLayout;
    this.mapFragment = mapFragment;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.seekLayout = seekLayout;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvValue = tvValue;
    this.viewBorder = viewBorder;
  }

  /**
   * Returns the same view that was handed to bind, already cast, so an activity can pass it to
   * setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere;
    // the caller has to place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attaching, so the parent only supplies layout parameters for
    // the root; with true, inflate would return the parent, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_place_edit, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates no views and only finds existing ones, so it works on a view inflated elsewhere as
   * well as on one from inflate.
   */
  @NonNull
  public static ActivityPlaceEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every lookup sits inside this labelled block; break skips the return and lands on the error
    // path with id still holding the id that failed, so no flag or per-view message is needed.
    missingId: {
      // Lookups run in the order below; if several views are missing, only the first in this order
      // is named in the exception.
      id = R.id.autocomplete_fragment;
      FragmentContainerView autocompleteFragment = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteFragment == null) {
        break missingId;
      }

      id = R.id.autocomplete_response_content;
      TextView autocompleteResponseContent = ViewBindings.findChildViewById(rootView, id);
      if (autocompleteResponseContent == null) {
        break missingId;
      }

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

      id = R.id.btn_my_location;
      ConstraintLayout btnMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnMyLocation == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ConstraintLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = R.id.iv_marker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.iv_my_location;
      ImageView ivMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.map_fragment;
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Checked only for presence as a plain View; the views inside it are resolved by the
      // LoadingScreenBinding.bind call that follows, before seekBar is looked up.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_layout;
      LinearLayout seekLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekLayout == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed; the cast throws ClassCastException if the view
      // passed to bind is not a ConstraintLayout.
      return new ActivityPlaceEditBinding((ConstraintLayout) rootView, autocompleteFragment,
          autocompleteResponseContent, btnBack, btnMapLayers, btnMyLocation, btnSave, clBack, clInfo,
          clTop, constraintLayout, ivBack, ivMapLayers, ivMarker, ivMyLocation, mainLayout,
          mapFragment, binding_progressBar, seekBar, seekLayout, tvMax, tvMin, tvValue, viewBorder);
    }
    // Turns the numeric id into its full resource name for the message; for example, a missing
    // btn_save view gives ua.ixrorex.mbezpeka:id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no catch; it signals that the layout and this class disagree
    // about which views exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
