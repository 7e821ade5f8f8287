package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.ixrorex.mbezpeka.R;

/**
 * Views of R.layout.dialog_invite that the code reads; bind fails on the first one missing.
 */
public final class DialogInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnCancel;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final ConstraintLayout clIcon1;

  @NonNull
  public final ConstraintLayout clIcon2;

  @NonNull
  public final ConstraintLayout clIcon3;

  @NonNull
  public final ConstraintLayout clIcon4;

  @NonNull
  public final ConstraintLayout clIcon5;

  @NonNull
  public final ConstraintLayout clIcon6;

  @NonNull
  public final ConstraintLayout clIcon7;

  @NonNull
  public final ConstraintLayout clIcon8;

  @NonNull
  public final ConstraintLayout clUserImages;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final ImageView ivAvatar4;

  @NonNull
  public final ImageView ivAvatar5;

  @NonNull
  public final ImageView ivAvatar6;

  @NonNull
  public final ImageView ivAvatar7;

  @NonNull
  public final ImageView ivIco1;

  @NonNull
  public final ImageView ivIco2;

  @NonNull
  public final ImageView ivIco3;

  @NonNull
  public final ImageView ivIco4;

  @NonNull
  public final ImageView ivIco5;

  @NonNull
  public final ImageView ivIco6;

  @NonNull
  public final ImageView ivIco7;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView tvAbbreviation1;

  @NonNull
  public final TextView tvAbbreviation2;

  @NonNull
  public final TextView tvAbbreviation3;

  @NonNull
  public final TextView tvAbbreviation4;

  @NonNull
  public final TextView tvAbbreviation5;

  @NonNull
  public final TextView tvAbbreviation6;

  @NonNull
  public final TextView tvAbbreviation7;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private DialogInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnCancel, @NonNull AppCompatButton btnDone,
      @NonNull ConstraintLayout clIcon1, @NonNull ConstraintLayout clIcon2,
      @NonNull ConstraintLayout clIcon3, @NonNull ConstraintLayout clIcon4,
      @NonNull ConstraintLayout clIcon5, @NonNull ConstraintLayout clIcon6,
      @NonNull ConstraintLayout clIcon7, @NonNull ConstraintLayout clIcon8,
      @NonNull ConstraintLayout clUserImages, @NonNull ImageView ivAvatar1,
      @NonNull ImageView ivAvatar2, @NonNull ImageView ivAvatar3, @NonNull ImageView ivAvatar4,
      @NonNull ImageView ivAvatar5, @NonNull ImageView ivAvatar6, @NonNull ImageView ivAvatar7,
      @NonNull ImageView ivIco1, @NonNull ImageView ivIco2, @NonNull ImageView ivIco3,
      @NonNull ImageView ivIco4, @NonNull ImageView ivIco5, @NonNull ImageView ivIco6,
      @NonNull ImageView ivIco7, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView tvAbbreviation1, @NonNull TextView tvAbbreviation2,
      @NonNull TextView tvAbbreviation3, @NonNull TextView tvAbbreviation4,
      @NonNull TextView tvAbbreviation5, @NonNull TextView tvAbbreviation6,
      @NonNull TextView tvAbbreviation7, @NonNull TextView tvCancel,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.clIcon1 = clIcon1;
    this.clIcon2 = clIcon2;
    this.clIcon3 = clIcon3;
    this.clIcon4 = clIcon4;
    this.clIcon5 = clIcon5;
    this.clIcon6 = clIcon6;
    this.clIcon7 = clIcon7;
    this.clIcon8 = clIcon8;
    this.clUserImages = clUserImages;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivAvatar4 = ivAvatar4;
    this.ivAvatar5 = ivAvatar5;
    this.ivAvatar6 = ivAvatar6;
    this.ivAvatar7 = ivAvatar7;
    this.ivIco1 = ivIco1;
    this.ivIco2 = ivIco2;
    this.ivIco3 = ivIco3;
    this.ivIco4 = ivIco4;
    this.ivIco5 = ivIco5;
    this.ivIco6 = ivIco6;
    this.ivIco7 = ivIco7;
    this.mainLayout = mainLayout;
    this.tvAbbreviation1 = tvAbbreviation1;
    this.tvAbbreviation2 = tvAbbreviation2;
    this.tvAbbreviation3 = tvAbbreviation3;
    this.tvAbbreviation4 = tvAbbreviation4;
    this.tvAbbreviation5 = tvAbbreviation5;
    this.tvAbbreviation6 = tvAbbreviation6;
    this.tvAbbreviation7 = tvAbbreviation7;
    this.tvCancel = tvCancel;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ConstraintLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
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

      id = R.id.cl_icon_5;
      ConstraintLayout clIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (clIcon5 == null) {
        break missingId;
      }

      id = R.id.cl_icon_6;
      ConstraintLayout clIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (clIcon6 == null) {
        break missingId;
      }

      id = R.id.cl_icon_7;
      ConstraintLayout clIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (clIcon7 == null) {
        break missingId;
      }

      id = R.id.cl_icon_8;
      ConstraintLayout clIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (clIcon8 == null) {
        break missingId;
      }

      id = R.id.cl_user_images;
      ConstraintLayout clUserImages = ViewBindings.findChildViewById(rootView, id);
      if (clUserImages == null) {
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

      id = R.id.iv_avatar_4;
      ImageView ivAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar4 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_5;
      ImageView ivAvatar5 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar5 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_6;
      ImageView ivAvatar6 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar6 == null) {
        break missingId;
      }

      id = R.id.iv_avatar_7;
      ImageView ivAvatar7 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar7 == null) {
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

      id = R.id.iv_ico_5;
      ImageView ivIco5 = ViewBindings.findChildViewById(rootView, id);
      if (ivIco5 == null) {
        break missingId;
      }

      id = R.id.iv_ico_6;
      ImageView ivIco6 = ViewBindings.findChildViewById(rootView, id);
      if (ivIco6 == null) {
        break missingId;
      }

      id = R.id.iv_ico_7;
      ImageView ivIco7 = ViewBindings.findChildViewById(rootView, id);
      if (ivIco7 == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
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

      id = R.id.tv_abbreviation_4;
      TextView tvAbbreviation4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviation4 == null) {
        break missingId;
      }

      id = R.id.tv_abbreviation_5;
      TextView tvAbbreviation5 = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviation5 == null) {
        break missingId;
      }

      id = R.id.tv_abbreviation_6;
      TextView tvAbbreviation6 = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviation6 == null) {
        break missingId;
      }

      id = R.id.tv_abbreviation_7;
      TextView tvAbbreviation7 = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviation7 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogInviteBinding((ConstraintLayout) rootView, btnCancel, btnDone, clIcon1,
          clIcon2, clIcon3, clIcon4, clIcon5, clIcon6, clIcon7, clIcon8, clUserImages, ivAvatar1,
          ivAvatar2, ivAvatar3, ivAvatar4, ivAvatar5, ivAvatar6, ivAvatar7, ivIco1, ivIco2, ivIco3,
          ivIco4, ivIco5, ivIco6, ivIco7, mainLayout, tvAbbreviation1, tvAbbreviation2,
          tvAbbreviation3, tvAbbreviation4, tvAbbreviation5, tvAbbreviation6, tvAbbreviation7,
          tvCancel, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
