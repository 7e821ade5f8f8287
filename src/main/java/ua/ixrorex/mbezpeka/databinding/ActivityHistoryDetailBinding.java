/*
 * Binds the history detail layout to typed final fields. The layout has a CoordinatorLayout root,
 * a container for a map fragment, back and map-layer buttons, and texts for two addresses, the
 * time and a title. inflate builds the view tree and passes it to bind. bind looks up each child
 * by id in the listed order, stops at the first one it cannot find, and calls the private
 * constructor only when all are present. container is the root itself rather than a child found by
 * id, so container and getRoot return the same object. Three entries are typed as plain View, so
 * bind accepts any view class under those ids.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public final class ActivityHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout btnBack;

  @NonNull
  public final ConstraintLayout btnMapLayers;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clBack;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clIcon;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * This is the same object as rootView, taken from it by cast inside bind.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final CardView cvBack;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final ImageView icEnd;

  @NonNull
  public final ImageView icStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMapLayers;

  /**
   * This holds only the container view; the fragment shown inside it is not part of this binding.
   */
  @NonNull
  public final FragmentContainerView mapFragment;

  /**
   * This is typed as plain View, so bind accepts whatever view class carries this id without a
   * type check.
   */
  @NonNull
  public final View placeholderAddressEnd;

  @NonNull
  public final View placeholderAddressStart;

  @NonNull
  public final TextView tvAddressEnd;

  @NonNull
  public final TextView tvAddressStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBorder;

  /**
   * The constructor is private and takes the root plus 24 views. bind's call must list them in
   * this same order, because most parameters share a type and a swap would not be caught.
   */
  private ActivityHistoryDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout btnBack, @NonNull ConstraintLayout btnMapLayers,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clBack,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clIcon,
      @NonNull ConstraintLayout clInfo, @NonNull ConstraintLayout clRoot,
      @NonNull CoordinatorLayout container, @NonNull CardView cvBack,
      @NonNull Guideline guidelineBottom, @NonNull ImageView icEnd, @NonNull ImageView icStart,
      @NonNull ImageView ivBack, @NonNull ImageView ivIcon, @NonNull ImageView ivMapLayers,
      @NonNull FragmentContainerView mapFragment, @NonNull View placeholderAddressEnd,
      @NonNull View placeholderAddressStart, @NonNull TextView tvAddressEnd,
      @NonNull TextView tvAddressStart, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View viewBorder) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMapLayers = btnMapLayers;
    this.clAddress = clAddress;
    this.clBack = clBack;
    this.clBottom = clBottom;
    this.clIcon = clIcon;
    this.clInfo = clInfo;
    this.clRoot = clRoot;
    this.container = container;
    this.cvBack = cvBack;
    this.guidelineBottom = guidelineBottom;
    this.icEnd = icEnd;
    this.icStart = icStart;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivMapLayers = ivMapLayers;
    this.mapFragment = mapFragment;
    this.placeholderAddressEnd = placeholderAddressEnd;
    this.placeholderAddressStart = placeholderAddressStart;
    this.tvAddressEnd = tvAddressEnd;
    this.tvAddressStart = tvAddressStart;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and not attached, so the root's layout attributes are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root. Attaching to
    // the parent is done separately below.
    View root = inflater.inflate(R.layout.activity_history_detail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is not found the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block. Because id is set just before every
    // lookup, it names the failed view when control reaches the error lines.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById returns null when no descendant has the id. A view that exists but has
      // another class makes the assignment throw ClassCastException instead.
      ConstraintLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_map_layers;
      ConstraintLayout btnMapLayers = ViewBindings.findChildViewById(rootView, id);
      if (btnMapLayers == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_back;
      ConstraintLayout clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_icon;
      ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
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

      // The root is cast here, after eight lookups and before cv_back, so a root that is not a
      // CoordinatorLayout stops bind at this point with ClassCastException.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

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

      id = R.id.ic_end;
      ImageView icEnd = ViewBindings.findChildViewById(rootView, id);
      if (icEnd == null) {
        break missingId;
      }

      id = R.id.ic_start;
      ImageView icStart = ViewBindings.findChildViewById(rootView, id);
      if (icStart == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_map_layers;
      ImageView ivMapLayers = ViewBindings.findChildViewById(rootView, id);
      if (ivMapLayers == null) {
        break missingId;
      }

      id = R.id.map_fragment;
      // Only the container view is found here. The fragment inside it is neither looked up nor
      // required.
      FragmentContainerView mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.placeholder_address_end;
      // Because the variable is a plain View, any view class with this id passes the check; only a
      // total absence breaks out.
      View placeholderAddressEnd = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAddressEnd == null) {
        break missingId;
      }

      id = R.id.placeholder_address_start;
      View placeholderAddressStart = ViewBindings.findChildViewById(rootView, id);
      if (placeholderAddressStart == null) {
        break missingId;
      }

      id = R.id.tv_address_end;
      TextView tvAddressEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressEnd == null) {
        break missingId;
      }

      id = R.id.tv_address_start;
      TextView tvAddressStart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_border;
      // This is the last lookup. Reaching the constructor call means all 23 ids checked in this
      // block were found.
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // rootView is passed as the root and again through container, so both arguments refer to one
      // view.
      return new ActivityHistoryDetailBinding((CoordinatorLayout) rootView, btnBack, btnMapLayers,
          clAddress, clBack, clBottom, clIcon, clInfo, clRoot, container, cvBack, guidelineBottom,
          icEnd, icStart, ivBack, ivIcon, ivMapLayers, mapFragment, placeholderAddressEnd,
          placeholderAddressStart, tvAddressEnd, tvAddressStart, tvTime, tvTitle, viewBorder);
    }
    // getResourceName gives the id as package:type/entry. For example, if tv_address_end and
    // tv_address_start are both absent, tv_address_end is checked first, so the message ends with
    // ua.ixrorex.mbezpeka:id/tv_address_end.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is not caught here, so it passes out of bind and out of both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
