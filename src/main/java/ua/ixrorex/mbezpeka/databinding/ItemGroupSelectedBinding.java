/*
 * Binds the item_group_selected layout to the same nineteen fields, in the same lookup order, as
 * ItemGroupBinding; only the inflated layout resource differs. Both layouts must therefore keep
 * every one of these IDs, or bind here throws even when the other binding works. inflate builds
 * the tree and passes its root to bind, which checks each child in turn and constructs the binding
 * only when none is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.ixrorex.mbezpeka.R;

/**
 * As in ItemGroupBinding, the icon sets are numbered 1 to 4 while the avatar and abbreviation sets
 * stop at 3; each numbered field is its own view.
 */
public final class ItemGroupSelectedBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed through getRoot and cast to ConstraintLayout in bind, so
   * it is never null on a built instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final ConstraintLayout btnEdit;

  @NonNull
  public final ConstraintLayout clIcon1;

  @NonNull
  public final ConstraintLayout clIcon2;

  @NonNull
  public final ConstraintLayout clIcon3;

  @NonNull
  public final ConstraintLayout clIcon4;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivIco1;

  @NonNull
  public final ImageView ivIco2;

  @NonNull
  public final ImageView ivIco3;

  @NonNull
  public final ImageView ivIco4;

  @NonNull
  public final TextView tvAbbreviation1;

  @NonNull
  public final TextView tvAbbreviation2;

  @NonNull
  public final TextView tvAbbreviation3;

  @NonNull
  public final TextView tvName;

  /**
   * Private and called only from bind. Because most parameters share a type, an out-of-order
   * argument in that call would compile yet swap views, so the two lists must stay aligned.
   */
  private ItemGroupSelectedBinding(@NonNull ConstraintLayout rootView, @NonNull View border,
      @NonNull ConstraintLayout btnEdit, @NonNull ConstraintLayout clIcon1,
      @NonNull ConstraintLayout clIcon2, @NonNull ConstraintLayout clIcon3,
      @NonNull ConstraintLayout clIcon4, @NonNull ImageView ivAvatar1,
      @NonNull ImageView ivAvatar2, @NonNull ImageView ivAvatar3, @NonNull ImageView ivDots,
      @NonNull ImageView ivEdit, @NonNull ImageView ivIco1, @NonNull ImageView ivIco2,
      @NonNull ImageView ivIco3, @NonNull ImageView ivIco4, @NonNull TextView tvAbbreviation1,
      @NonNull TextView tvAbbreviation2, @NonNull TextView tvAbbreviation3,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.border = border;
    this.btnEdit = btnEdit;
    this.clIcon1 = clIcon1;
    this.clIcon2 = clIcon2;
    this.clIcon3 = clIcon3;
    this.clIcon4 = clIcon4;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivDots = ivDots;
    this.ivEdit = ivEdit;
    this.ivIco1 = ivIco1;
    this.ivIco2 = ivIco2;
    this.ivIco3 = ivIco3;
    this.ivIco4 = ivIco4;
    this.tvAbbreviation1 = tvAbbreviation1;
    this.tvAbbreviation2 = tvAbbreviation2;
    this.tvAbbreviation3 = tvAbbreviation3;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the same view that bind received.
    return rootView;
  }

  @NonNull
  public static ItemGroupSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, leaving the item as the returned root. The parent only informs
    // layout parameters, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_group_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups in bind happen after any attachment, on the same subtree either way.
    return bind(root);
  }

  @NonNull
  public static ItemGroupSelectedBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id pointing at that view. If btn_edit is missing, border
    // is found first, btn_edit is named in the message, and the seventeen lookups after it are
    // skipped.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      ConstraintLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.cl_icon_1;
      ConstraintLayout clIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (clIcon1 == null) {
        break missingId;
      }

      id = R.id.cl_icon_2;
      ConstraintLayout clIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (clIcon2 == null) {
        break missingId;
      }

      id = R.id.cl_icon_3;
      ConstraintLayout clIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (clIcon3 == null) {
        break missingId;
      }

      id = R.id.cl_icon_4;
      ConstraintLayout clIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (clIcon4 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_3;
      ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_dots;
      ImageView ivDots = ViewBindings.findChildViewById(rootView, id);
      if (ivDots == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_ico_1;
      ImageView ivIco1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIco1 == null) {
        break missingId;
      }

      id = R.id.iv_ico_2;
      ImageView ivIco2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIco2 == null) {
        break missingId;
      }

      id = R.id.iv_ico_3;
      ImageView ivIco3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIco3 == null) {
        break missingId;
      }

      id = R.id.iv_ico_4;
      ImageView ivIco4 = ViewBindings.findChildViewById(rootView, id);
      if (ivIco4 == null) {
        break missingId;
      }

      id = R.id.tv_abbreviation_1;
      TextView tvAbbreviation1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviation1 == null) {
        break missingId;
      }

      id = R.id.tv_abbreviation_2;
      TextView tvAbbreviation2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviation2 == null) {
        break missingId;
      }

      id = R.id.tv_abbreviation_3;
      TextView tvAbbreviation3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviation3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. The arguments
      // mirror the constructor's parameter order.
      return new ItemGroupSelectedBinding((ConstraintLayout) rootView, border, btnEdit, clIcon1,
          clIcon2, clIcon3, clIcon4, ivAvatar1, ivAvatar2, ivAvatar3, ivDots, ivEdit, ivIco1,
          ivIco2, ivIco3, ivIco4, tvAbbreviation1, tvAbbreviation2, tvAbbreviation3, tvName);
    }
    // Only a break reaches this point; getResourceName yields the package:type/entry name used in
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
