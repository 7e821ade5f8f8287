/*
 * Binds the third create-place step's layout: an app bar with a toolbar, a scroll view, a
 * RecyclerView, a switch with its surrounding layouts, a map fragment container, a save layout and
 * an included loading screen. inflate inflates the layout and delegates to bind. bind looks up all
 * sixteen child ids in a fixed order and stops at the first absent one, so every public field is
 * set once construction returns. The included loading screen is held as its own nested binding
 * rather than as a raw view.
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

public final class FragmentCreatePlaceStep3Binding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts it to ConstraintLayout, so the layout's outer
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout btnDangerous;

  @NonNull
  public final ConstraintLayout btnSave;

  @NonNull
  public final ConstraintLayout clDangerousPlace;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final FragmentContainerView mapFragment;

  /**
   * A LoadingScreenBinding rather than a View: callers reach the included layout's views through
   * this nested binding, which is built from the view found under id progressBar.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  /**
   * Only the RecyclerView itself is bound; its adapter and layout manager are left for the caller
   * to set.
   */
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

  /**
   * Both view and viewBorder are typed as plain View, so any widget class with those ids passes
   * bind.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewBorder;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded and the nested
   * loading-screen binding has been built.
   */
  private FragmentCreatePlaceStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout btnDangerous,
      @NonNull ConstraintLayout btnSave, @NonNull ConstraintLayout clDangerousPlace,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout mainLayout,
      @NonNull FragmentContainerView mapFragment, @NonNull LoadingScreenBinding progressBar,
      @NonNull RecyclerView rvPlaceSettingsList, @NonNull NestedScrollView scrollView,
      @NonNull SwitchCompat swDangerous, @NonNull Toolbar toolbar,
      @NonNull TextView tvExpandListTitle, @NonNull TextView tvMarkLikeDangerous,
      @NonNull View view, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnDangerous = btnDangerous;
    this.btnSave = btnSave;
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
    this.view = view;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreatePlaceStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreatePlaceStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; when attachToParent is true,
    // parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_create_place_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreatePlaceStep3Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // Each null lookup breaks here with id holding the failed id. For example, if sw_dangerous is
    // missing, ten earlier lookups (including the nested progressBar binding) have already run, id
    // is R.id.sw_dangerous, and the error names it. Later ids are never checked.
    missingId: {
      id = R.id.appbar;
      // The result is cast to the local's type, so a view with the right id but an incompatible
      // class throws ClassCastException rather than the missing-id error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_dangerous;
      ConstraintLayout btnDangerous = ViewBindings.findChildViewById(rootView, id);
      if (btnDangerous == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ConstraintLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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
      // Looked up as a plain View because it is wrapped in its own binding below rather than
      // stored directly.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found, before the remaining ids are
      // checked. If a later lookup fails, it is dropped along with the other locals.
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_border;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; a non-ConstraintLayout root fails this
      // cast with ClassCastException.
      return new FragmentCreatePlaceStep3Binding((ConstraintLayout) rootView, appbar, btnDangerous,
          btnSave, clDangerousPlace, clTop, mainLayout, mapFragment, binding_progressBar,
          rvPlaceSettingsList, scrollView, swDangerous, toolbar, tvExpandListTitle,
          tvMarkLikeDangerous, view, viewBorder);
    }
    // getResourceName converts the last attempted id into its package-qualified name, so the
    // exception identifies which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
