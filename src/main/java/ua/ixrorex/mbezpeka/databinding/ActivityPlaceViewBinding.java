/*
 * Binds the activity_place_view layout to typed references for its app bar, toolbar, map
 * container, dangerous-place switch row and settings list. Both inflate overloads inflate the
 * layout without attaching it during inflation and then hand its root to bind. bind finds each
 * view by id in a fixed order and builds an instance only when all of them are present. Otherwise
 * it throws with the resource name of the first id that was not found. The progressBar entry is
 * held as a nested LoadingScreenBinding.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.ixrorex.mbezpeka.R;

/**
 * Only bind can construct an instance, and it does so after every lookup has succeeded, so the
 * public fields are never null.
 */
public final class ActivityPlaceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout btnDangerous;

  @NonNull
  public final ConstraintLayout clDangerousPlace;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final FragmentContainerView mapFragment;

  /**
   * Holds a binding created from the view with id progressBar rather than that view itself.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final RecyclerView rvPlaceSettingsList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwitchCompat swDangerous;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExpandListTitle;

  @NonNull
  public final TextView tvMarkLikeDangerous;

  @NonNull
  public final View viewBorder;

  /**
   * Stores the references bind already validated; it performs no checks of its own.
   */
  private ActivityPlaceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout btnDangerous,
      @NonNull ConstraintLayout clDangerousPlace, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout mainLayout, @NonNull FragmentContainerView mapFragment,
      @NonNull LoadingScreenBinding progressBar, @NonNull RecyclerView rvPlaceSettingsList,
      @NonNull NestedScrollView scrollView, @NonNull SwitchCompat swDangerous,
      @NonNull Toolbar toolbar, @NonNull TextView tvExpandListTitle,
      @NonNull TextView tvMarkLikeDangerous, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnDangerous = btnDangerous;
    this.clDangerousPlace = clDangerousPlace;
    this.clTop = clTop;
    this.mainLayout = mainLayout;
    this.mapFragment = mapFragment;
    this.progressBar = progressBar;
    this.rvPlaceSettingsList = rvPlaceSettingsList;
    this.scrollView = scrollView;
    this.swDangerous = swDangerous;
    this.toolbar = toolbar;
    this.tvExpandListTitle = tvExpandListTitle;
    this.tvMarkLikeDangerous = tvMarkLikeDangerous;
    this.viewBorder = viewBorder;
  }

  /**
   * Returns the view passed to bind, typed as ConstraintLayout because bind casts it before
   * construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root without container layout
    // parameters until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root; attaching is done
    // afterwards with addView.
    View root = inflater.inflate(R.layout.activity_place_view, parent, false);
    // A true flag with a null parent reaches addView on null, so callers must supply a parent when
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break out of this labelled block leaves id set to the view that was missing, which the
    // code after the block reports.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_dangerous;
      ConstraintLayout btnDangerous = ViewBindings.findChildViewById(rootView, id);
      if (btnDangerous == null) {
        break missingId;
      }

      id = R.id.cl_dangerous_place;
      ConstraintLayout clDangerousPlace = ViewBindings.findChildViewById(rootView, id);
      if (clDangerousPlace == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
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
      // Looked up as a plain View because only its presence matters here; the nested binding
      // resolves its inner views on the next line.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.rv_place_settings_list;
      RecyclerView rvPlaceSettingsList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaceSettingsList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sw_dangerous;
      SwitchCompat swDangerous = ViewBindings.findChildViewById(rootView, id);
      if (swDangerous == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_expand_list_title;
      TextView tvExpandListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandListTitle == null) {
        break missingId;
      }

      id = R.id.tv_mark_like_dangerous;
      TextView tvMarkLikeDangerous = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkLikeDangerous == null) {
        break missingId;
      }

      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // Runs only when all 14 lookups have found a view; rootView must be a ConstraintLayout or
      // the cast fails.
      return new ActivityPlaceViewBinding((ConstraintLayout) rootView, appbar, btnDangerous,
          clDangerousPlace, clTop, mainLayout, mapFragment, binding_progressBar, rvPlaceSettingsList,
          scrollView, swDangerous, toolbar, tvExpandListTitle, tvMarkLikeDangerous, viewBorder);
    }
    // Converts the failing id to a name such as ua.ixrorex.mbezpeka:id/toolbar, which points to
    // the view to look for in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
