/*
 * Gives typed access to the child views of the bottomsheet_map_layers2_layout resource. The
 * inflate methods inflate that layout and hand the result to bind. bind looks up each required
 * child by id in a fixed order and builds the instance only when all are found; otherwise it
 * throws a NullPointerException naming the first missing id. The root view is exposed twice:
 * privately through getRoot and publicly as the root field.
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

public final class BottomsheetMapLayers2LayoutBinding implements ViewBinding {
  /**
   * The same object as the public root field, since bind passes rootView, cast to
   * ConstraintLayout, for both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ConstraintLayout btnMapHybrid;

  @NonNull
  public final ConstraintLayout btnMapStreet;

  @NonNull
  public final ConstraintLayout btnMapTraffic;

  @NonNull
  public final ConstraintLayout clMapTypeHybrid;

  @NonNull
  public final ConstraintLayout clMapTypeStreet;

  @NonNull
  public final ConstraintLayout clMapTypeTraffic;

  @NonNull
  public final ConstraintLayout clMapTypes;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMapHybrid;

  @NonNull
  public final ImageView ivMapStreet;

  @NonNull
  public final ImageView ivMapTraffic;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Never looked up by id, because it is the bound view itself, so it can never be the id reported
   * as missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvMapHybrid;

  @NonNull
  public final TextView tvMapStreet;

  @NonNull
  public final TextView tvMapTraffic;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and each view reference is null-checked first. The
   * parameters must stay in the order bind passes them, because several share a type and a swap
   * would compile silently.
   */
  private BottomsheetMapLayers2LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnClose, @NonNull ConstraintLayout btnMapHybrid,
      @NonNull ConstraintLayout btnMapStreet, @NonNull ConstraintLayout btnMapTraffic,
      @NonNull ConstraintLayout clMapTypeHybrid, @NonNull ConstraintLayout clMapTypeStreet,
      @NonNull ConstraintLayout clMapTypeTraffic, @NonNull ConstraintLayout clMapTypes,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivBack, @NonNull ImageView ivMapHybrid,
      @NonNull ImageView ivMapStreet, @NonNull ImageView ivMapTraffic,
      @NonNull NestedScrollView nestedScrollView, @NonNull ConstraintLayout root,
      @NonNull TextView tvMapHybrid, @NonNull TextView tvMapStreet, @NonNull TextView tvMapTraffic,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnMapHybrid = btnMapHybrid;
    this.btnMapStreet = btnMapStreet;
    this.btnMapTraffic = btnMapTraffic;
    this.clMapTypeHybrid = clMapTypeHybrid;
    this.clMapTypeStreet = clMapTypeStreet;
    this.clMapTypeTraffic = clMapTypeTraffic;
    this.clMapTypes = clMapTypes;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivMapHybrid = ivMapHybrid;
    this.ivMapStreet = ivMapStreet;
    this.ivMapTraffic = ivMapTraffic;
    this.nestedScrollView = nestedScrollView;
    this.root = root;
    this.tvMapHybrid = tvMapHybrid;
    this.tvMapStreet = tvMapStreet;
    this.tvMapTraffic = tvMapTraffic;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the object bind was given, which is also held in root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetMapLayers2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called directly
   * and a null parent throws NullPointerException.
   */
  @NonNull
  public static BottomsheetMapLayers2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets LayoutInflater build layout params for parent,
    // while inflate still returns the layout's own top view for bind.
    View root = inflater.inflate(R.layout.bottomsheet_map_layers2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these ids, whether it came from inflate or from elsewhere,
   * and wraps it without inflating anything.
   */
  @NonNull
  public static BottomsheetMapLayers2LayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so on a break it holds exactly the id whose view was
    // missing.
    missingId: {
      id = R.id.btn_close;
      // The lookup result takes the variable's type, so a view of another class under this id
      // fails here with ClassCastException before the null check.
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_map_hybrid;
      ConstraintLayout btnMapHybrid = ViewBindings.findChildViewById(rootView, id);
      if (btnMapHybrid == null) {
        break missingId;
      }

      id = R.id.btn_map_street;
      ConstraintLayout btnMapStreet = ViewBindings.findChildViewById(rootView, id);
      if (btnMapStreet == null) {
        break missingId;
      }

      id = R.id.btn_map_traffic;
      ConstraintLayout btnMapTraffic = ViewBindings.findChildViewById(rootView, id);
      if (btnMapTraffic == null) {
        break missingId;
      }

      id = R.id.cl_map_type_hybrid;
      ConstraintLayout clMapTypeHybrid = ViewBindings.findChildViewById(rootView, id);
      if (clMapTypeHybrid == null) {
        break missingId;
      }

      id = R.id.cl_map_type_street;
      ConstraintLayout clMapTypeStreet = ViewBindings.findChildViewById(rootView, id);
      if (clMapTypeStreet == null) {
        break missingId;
      }

      id = R.id.cl_map_type_traffic;
      ConstraintLayout clMapTypeTraffic = ViewBindings.findChildViewById(rootView, id);
      if (clMapTypeTraffic == null) {
        break missingId;
      }

      id = R.id.cl_map_types;
      ConstraintLayout clMapTypes = ViewBindings.findChildViewById(rootView, id);
      if (clMapTypes == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_map_hybrid;
      ImageView ivMapHybrid = ViewBindings.findChildViewById(rootView, id);
      if (ivMapHybrid == null) {
        break missingId;
      }

      id = R.id.iv_map_street;
      ImageView ivMapStreet = ViewBindings.findChildViewById(rootView, id);
      if (ivMapStreet == null) {
        break missingId;
      }

      id = R.id.iv_map_traffic;
      ImageView ivMapTraffic = ViewBindings.findChildViewById(rootView, id);
      if (ivMapTraffic == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Taken from rootView directly, so this step never breaks out of the block. The cast already
      // runs at this point, though: if the top view is not a ConstraintLayout and tv_title is also
      // missing, the caller gets a ClassCastException here, not the missing-view
      // NullPointerException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_map_hybrid;
      TextView tvMapHybrid = ViewBindings.findChildViewById(rootView, id);
      if (tvMapHybrid == null) {
        break missingId;
      }

      id = R.id.tv_map_street;
      TextView tvMapStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvMapStreet == null) {
        break missingId;
      }

      id = R.id.tv_map_traffic;
      TextView tvMapTraffic = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTraffic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, and root and rootView here refer to the same
      // object.
      return new BottomsheetMapLayers2LayoutBinding((ConstraintLayout) rootView, btnClose,
          btnMapHybrid, btnMapStreet, btnMapTraffic, clMapTypeHybrid, clMapTypeStreet,
          clMapTypeTraffic, clMapTypes, clTop, ivBack, ivMapHybrid, ivMapStreet, ivMapTraffic,
          nestedScrollView, root, tvMapHybrid, tvMapStreet, tvMapTraffic, tvTitle);
    }
    // Reached only through a break. getResourceName makes the message show the id's resource name
    // instead of its integer value.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
