/*
 * Binds the views of the places bottom-sheet layout to typed final fields, so callers can reach
 * them without calling findViewById themselves. Either inflate overload inflates
 * R.layout.layout_persistent_bottom_sheet_places and hands the root to bind. bind can also be
 * called directly on a view that is already inflated. It looks up each required child by id in a
 * fixed order and builds the instance through the private constructor. If any looked-up id is
 * absent, bind throws rather than returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.ixrorex.mbezpeka.R;

public final class LayoutPersistentBottomSheetPlacesBinding implements ViewBinding {
  /**
   * Same object as bottomSheet, because bind passes the cast root view for both; it is kept
   * private and reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ConstraintLayout btnEdit;

  @NonNull
  public final ConstraintLayout btnEmpty;

  @NonNull
  public final ConstraintLayout btnRoad;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final ConstraintLayout clIcon;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivRoad;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRoad;

  /**
   * Only bind calls this, after every lookup has succeeded, so every argument is non-null. The
   * argument order in bind's return statement must match these parameters, and the compiler checks
   * only types, so swapping two views of the same type would silently cross two fields.
   */
  private LayoutPersistentBottomSheetPlacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ConstraintLayout btnClose,
      @NonNull ConstraintLayout btnEdit, @NonNull ConstraintLayout btnEmpty,
      @NonNull ConstraintLayout btnRoad, @NonNull ConstraintLayout clButtons,
      @NonNull ConstraintLayout clIcon, @NonNull ConstraintLayout clLocation,
      @NonNull ImageView ivBack, @NonNull ImageView ivEdit, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivIcon, @NonNull ImageView ivLocation, @NonNull ImageView ivRoad,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvEdit,
      @NonNull TextView tvLocation, @NonNull TextView tvName, @NonNull TextView tvRoad) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnClose = btnClose;
    this.btnEdit = btnEdit;
    this.btnEmpty = btnEmpty;
    this.btnRoad = btnRoad;
    this.clButtons = clButtons;
    this.clIcon = clIcon;
    this.clLocation = clLocation;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivEmpty = ivEmpty;
    this.ivIcon = ivIcon;
    this.ivLocation = ivLocation;
    this.ivRoad = ivRoad;
    this.nestedScrollView = nestedScrollView;
    this.tvEdit = tvEdit;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvRoad = tvRoad;
  }

  /**
   * Returns the view that was handed to bind, the top of the bound hierarchy under the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller must
   * attach it and supply params.
   */
  @NonNull
  public static LayoutPersistentBottomSheetPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersistentBottomSheetPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; parent is still passed so that its layout params are applied to the root. If
    // attachment is asked for, it happens in the next step through addView.
    View root = inflater.inflate(R.layout.layout_persistent_bottom_sheet_places, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, after
    // inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersistentBottomSheetPlacesBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup just failed, and the code after the block turns that id into a resource name.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, and
      // this happens before any lookup.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.btn_close;
      // findChildViewById takes its return type from the assignment, so a view with this id but of
      // another class fails here with ClassCastException instead of returning null. Lookups stop
      // at the first null: if btn_close and tv_road are both absent, only btn_close is reported.
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ConstraintLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_empty;
      ConstraintLayout btnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.btn_road;
      ConstraintLayout btnRoad = ViewBindings.findChildViewById(rootView, id);
      if (btnRoad == null) {
        break missingId;
      }

      id = R.id.cl_buttons;
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.cl_icon;
      ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_road;
      ImageView ivRoad = ViewBindings.findChildViewById(rootView, id);
      if (ivRoad == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_road;
      TextView tvRoad = ViewBindings.findChildViewById(rootView, id);
      if (tvRoad == null) {
        break missingId;
      }

      return new LayoutPersistentBottomSheetPlacesBinding((ConstraintLayout) rootView, bottomSheet,
          btnClose, btnEdit, btnEmpty, btnRoad, clButtons, clIcon, clLocation, ivBack, ivEdit,
          ivEmpty, ivIcon, ivLocation, ivRoad, nestedScrollView, tvEdit, tvLocation, tvName, tvRoad);
    }
    // Reached only through a break, since every complete pass returns inside the block.
    // getResourceName gives "package:type/entry", e.g. "ua.ixrorex.mbezpeka:id/btn_close" when
    // btn_close is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
