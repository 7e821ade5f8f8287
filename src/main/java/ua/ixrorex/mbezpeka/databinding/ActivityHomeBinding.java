/*
 * Wraps the home screen's inflated layout, whose root is a CoordinatorLayout, in an object whose
 * final fields hold its named child views, so callers reach them without repeated findViewById
 * calls. The inflate overloads turn the layout resource into a view tree and hand its root to
 * bind. bind looks up 20 children by id and passes three of them to the static bind of their own
 * binding classes. It calls the private constructor only when every lookup succeeds. Nothing
 * writes to the fields after construction, and getRoot returns the same root that bind received.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ua.ixrorex.mbezpeka.R;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. The container field holds this same object, because bind passes
   * rootView for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding object that bind built from the view found under R.id.bsModal, not the raw
   * view. bsPlaces and bsProfile below follow the same pattern.
   */
  @NonNull
  public final LayoutPersistentBottomSheetModalBinding bsModal;

  @NonNull
  public final LayoutPersistentBottomSheetPlacesBinding bsPlaces;

  @NonNull
  public final LayoutPersistentBottomSheetProfileBinding bsProfile;

  @NonNull
  public final FrameLayout btnExpandableGroup;

  @NonNull
  public final ConstraintLayout btnHelpClose;

  @NonNull
  public final ConstraintLayout btnLegend;

  @NonNull
  public final ConstraintLayout btnMapLayers;

  @NonNull
  public final ConstraintLayout btnMyLocation;

  @NonNull
  public final ConstraintLayout clHelp;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Not found by a lookup. bind casts rootView itself, so this is the same CoordinatorLayout that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView ivLegend;

  @NonNull
  public final ImageView ivMapLayers;

  @NonNull
  public final ImageView ivMyLocation;

  @NonNull
  public final FragmentContainerView mapFragment;

  @NonNull
  public final BottomNavigationView navBottom;

  @NonNull
  public final TextView tvHelpDescription;

  @NonNull
  public final TextView tvHelpTitle;

  /**
   * Private, so instances come only from bind, which supplies every argument after its null
   * checks. The values are stored as given, without further checks.
   */
  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutPersistentBottomSheetModalBinding bsModal,
      @NonNull LayoutPersistentBottomSheetPlacesBinding bsPlaces,
      @NonNull LayoutPersistentBottomSheetProfileBinding bsProfile,
      @NonNull FrameLayout btnExpandableGroup, @NonNull ConstraintLayout btnHelpClose,
      @NonNull ConstraintLayout btnLegend, @NonNull ConstraintLayout btnMapLayers,
      @NonNull ConstraintLayout btnMyLocation, @NonNull ConstraintLayout clHelp,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clRoot,
      @NonNull CoordinatorLayout container, @NonNull FragmentContainerView fragmentContainer,
      @NonNull Guideline guidelineCenter, @NonNull ImageView ivLegend,
      @NonNull ImageView ivMapLayers, @NonNull ImageView ivMyLocation,
      @NonNull FragmentContainerView mapFragment, @NonNull BottomNavigationView navBottom,
      @NonNull TextView tvHelpDescription, @NonNull TextView tvHelpTitle) {
    this.rootView = rootView;
    this.bsModal = bsModal;
    this.bsPlaces = bsPlaces;
    this.bsProfile = bsProfile;
    this.btnExpandableGroup = btnExpandableGroup;
    this.btnHelpClose = btnHelpClose;
    this.btnLegend = btnLegend;
    this.btnMapLayers = btnMapLayers;
    this.btnMyLocation = btnMyLocation;
    this.clHelp = clHelp;
    this.clInfo = clInfo;
    this.clRoot = clRoot;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
    this.guidelineCenter = guidelineCenter;
    this.ivLegend = ivLegend;
    this.ivMapLayers = ivMapLayers;
    this.ivMyLocation = ivMyLocation;
    this.mapFragment = mapFragment;
    this.navBottom = navBottom;
    this.tvHelpDescription = tvHelpDescription;
    this.tvHelpTitle = tvHelpTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes are resolved against it. attachToRoot
    // is always false, so inflate returns the layout root rather than parent, and any attaching is
    // done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Precondition: attachToParent true needs a non-null parent, since addView is called on it
    // directly; with null, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing id still throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up every view in order; the first missing one is reported by its id.
    int id;
    // Labeled block: every failed lookup breaks out to the throw after it, while the success path
    // returns from inside. So code after the block runs only on failure, with id holding the id
    // that failed.
    missingId: {
      id = R.id.bsModal;
      // findChildViewById searches the views below rootView, not rootView itself.
      View bsModal = ViewBindings.findChildViewById(rootView, id);
      if (bsModal == null) {
        break missingId;
      }
      // Wrapped straight away by the nested binding's bind; if that call throws, the lookups after
      // it are never reached.
      LayoutPersistentBottomSheetModalBinding bsModalBinding = LayoutPersistentBottomSheetModalBinding.bind(bsModal);

      id = R.id.bsPlaces;
      View bsPlaces = ViewBindings.findChildViewById(rootView, id);
      if (bsPlaces == null) {
        break missingId;
      }
      LayoutPersistentBottomSheetPlacesBinding bsPlacesBinding = LayoutPersistentBottomSheetPlacesBinding.bind(bsPlaces);

      id = R.id.bsProfile;
      View bsProfile = ViewBindings.findChildViewById(rootView, id);
      if (bsProfile == null) {
        break missingId;
      }
      LayoutPersistentBottomSheetProfileBinding bsProfileBinding = LayoutPersistentBottomSheetProfileBinding.bind(bsProfile);

      id = R.id.btn_expandable_group;
      FrameLayout btnExpandableGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnExpandableGroup == null) {
        break missingId;
      }

      id = R.id.btn_help_close;
      ConstraintLayout btnHelpClose = ViewBindings.findChildViewById(rootView, id);
      if (btnHelpClose == null) {
        break missingId;
      }

      // Example: if the layout lacks btn_legend, the five lookups above succeed and this one
      // returns null. The break leaves id equal to R.id.btn_legend, so the message names that
      // entry, and ids from btn_map_layers onward are not checked.
      id = R.id.btn_legend;
      ConstraintLayout btnLegend = ViewBindings.findChildViewById(rootView, id);
      if (btnLegend == null) {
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

      id = R.id.cl_help;
      ConstraintLayout clHelp = ViewBindings.findChildViewById(rootView, id);
      if (clHelp == null) {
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

      // No lookup here: the root itself is cast. This throws ClassCastException, not the
      // missing-id error, if the layout's root is not a CoordinatorLayout.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.iv_legend;
      ImageView ivLegend = ViewBindings.findChildViewById(rootView, id);
      if (ivLegend == null) {
        break missingId;
      }

      id = R.id.iv_map_layers;
      ImageView ivMapLayers = ViewBindings.findChildViewById(rootView, id);
      if (ivMapLayers == null) {
        break missingId;
      }

      id = R.id.iv_my_location;
      ImageView ivMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.map_fragment;
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.nav_bottom;
      BottomNavigationView navBottom = ViewBindings.findChildViewById(rootView, id);
      if (navBottom == null) {
        break missingId;
      }

      id = R.id.tv_help_description;
      TextView tvHelpDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpDescription == null) {
        break missingId;
      }

      id = R.id.tv_help_title;
      TextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      // Reached only when all 20 lookups returned non-null, which is what backs the @NonNull on
      // every field.
      return new ActivityHomeBinding((CoordinatorLayout) rootView, bsModalBinding, bsPlacesBinding,
          bsProfileBinding, btnExpandableGroup, btnHelpClose, btnLegend, btnMapLayers, btnMyLocation,
          clHelp, clInfo, clRoot, container, fragmentContainer, guidelineCenter, ivLegend,
          ivMapLayers, ivMyLocation, mapFragment, navBottom, tvHelpDescription, tvHelpTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message names the missing
    // view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
