/*
 * Holds references to the views of the second create-place step: two fragment containers (map and
 * autocomplete), several ConstraintLayouts named as buttons and sections, icons, a seek bar with
 * min, max and value labels, and a border view. An instance comes from inflate, which inflates the
 * step-2 layout and passes it to bind, or from bind on an already inflated view. bind resolves all
 * twenty-three child views up front and throws if any is missing. As a result, every public field
 * is non-null once construction succeeds, and each field is final and set only once.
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

public final class FragmentCreatePlaceStep2Binding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot. bind casts it to ConstraintLayout, so the layout's
   * outermost element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the container view is referenced here; the fragment it hosts must be obtained separately,
   * for example through a FragmentManager.
   */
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
  public final ConstraintLayout btnNext;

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
   * The seek bar and its three labels are bound independently. Nothing in this class links the
   * bar's progress to tvValue or its range to tvMin and tvMax.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout seekLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvValue;

  /**
   * Typed as plain View, so any widget class carrying the view_border id satisfies bind.
   */
  @NonNull
  public final View viewBorder;

  /**
   * Private, so instances come only through bind, which guarantees that each argument was found
   * under rootView.
   */
  private FragmentCreatePlaceStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView autocompleteFragment,
      @NonNull TextView autocompleteResponseContent, @NonNull ConstraintLayout btnBack,
      @NonNull ConstraintLayout btnMapLayers, @NonNull ConstraintLayout btnMyLocation,
      @NonNull ConstraintLayout btnNext, @NonNull ConstraintLayout clBack,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivBack,
      @NonNull ImageView ivMapLayers, @NonNull ImageView ivMarker, @NonNull ImageView ivMyLocation,
      @NonNull ConstraintLayout mainLayout, @NonNull FragmentContainerView mapFragment,
      @NonNull SeekBar seekBar, @NonNull LinearLayout seekLayout, @NonNull TextView textView,
      @NonNull TextView tvMax, @NonNull TextView tvMin, @NonNull TextView tvValue,
      @NonNull View viewBorder) {
    this.rootView = rootView;
    this.autocompleteFragment = autocompleteFragment;
    this.autocompleteResponseContent = autocompleteResponseContent;
    this.btnBack = btnBack;
    this.btnMapLayers = btnMapLayers;
    this.btnMyLocation = btnMyLocation;
    this.btnNext = btnNext;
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
    this.seekBar = seekBar;
    this.seekLayout = seekLayout;
    this.textView = textView;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvValue = tvValue;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePlaceStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout parameters until the caller
    // attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePlaceStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means parent may be null
    // only when attachToParent is false, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_create_place_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePlaceStep2Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // Any null lookup breaks out of this block with id still set to that lookup's id, skipping the
    // return; only when all twenty-three lookups succeed does construction run. For example, if
    // main_layout is absent, the fourteen earlier lookups have succeeded, id is R.id.main_layout,
    // and the thrown message names it.
    missingId: {
      id = R.id.autocomplete_fragment;
      // findChildViewById yields null when the id is absent. Its result is cast to the local's
      // declared type, so a view with the right id but an incompatible class throws
      // ClassCastException instead of reaching the missing-id path.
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

      id = R.id.btn_next;
      ConstraintLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.seekBar;
      // The lookup must find an actual SeekBar (or subclass); the cast happens at this assignment.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_layout;
      LinearLayout seekLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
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
      // Last lookup; because it is typed View, only absence of the id, not its class, can fail it.
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; a root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new FragmentCreatePlaceStep2Binding((ConstraintLayout) rootView, autocompleteFragment,
          autocompleteResponseContent, btnBack, btnMapLayers, btnMyLocation, btnNext, clBack,
          clInfo, clTop, constraintLayout, ivBack, ivMapLayers, ivMarker, ivMyLocation, mainLayout,
          mapFragment, seekBar, seekLayout, textView, tvMax, tvMin, tvValue, viewBorder);
    }
    // getResourceName turns the last attempted id into its package-qualified name, giving a
    // readable message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
