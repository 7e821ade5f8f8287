/*
 * Binds the group user profile layout's views to typed, final fields so an activity can reach each
 * one without its own lookup. Both inflate methods build the view tree from the layout resource
 * and pass it to bind. bind finds every child by id, stops at the first one it cannot find, and
 * calls the private constructor only after all are found. That makes bind the single path to an
 * instance. The progressBar entry is an included layout, so it is held as its own nested binding
 * rather than as a raw view.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.ixrorex.mbezpeka.R;

/**
 * Every view field is public and final and is set once in the constructor from a view that bind
 * has already checked is not null.
 */
public final class ActivityGroupUserProfileBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout, and getRoot hands
   * it out unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnAdmin;

  @NonNull
  public final ConstraintLayout btnBack;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ConstraintLayout cvAdmin;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final ProgressBar progressAvatar;

  /**
   * This holds a nested binding, not a view: the included layout is wrapped by
   * LoadingScreenBinding.bind, so its children are reached through this field.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final SwitchCompat swAdmin;

  @NonNull
  public final TextView tvAbbreviation;

  @NonNull
  public final TextView tvAdminDescription;

  @NonNull
  public final TextView tvAdminHeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * The constructor is private, so bind is the only caller and no field can be null once an
   * instance exists.
   */
  private ActivityGroupUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAdmin, @NonNull ConstraintLayout btnBack,
      @NonNull ConstraintLayout clData, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout clUserInfo,
      @NonNull ConstraintLayout cvAdmin, @NonNull Guideline guidelineTop,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivPlaceholder,
      @NonNull ProgressBar progressAvatar, @NonNull LoadingScreenBinding progressBar,
      @NonNull SwitchCompat swAdmin, @NonNull TextView tvAbbreviation,
      @NonNull TextView tvAdminDescription, @NonNull TextView tvAdminHeader,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnAdmin = btnAdmin;
    this.btnBack = btnBack;
    this.clData = clData;
    this.clMain = clMain;
    this.clTop = clTop;
    this.clUserInfo = clUserInfo;
    this.cvAdmin = cvAdmin;
    this.guidelineTop = guidelineTop;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivPlaceholder = ivPlaceholder;
    this.progressAvatar = progressAvatar;
    this.progressBar = progressBar;
    this.swAdmin = swAdmin;
    this.tvAbbreviation = tvAbbreviation;
    this.tvAdminDescription = tvAdminDescription;
    this.tvAdminHeader = tvAdminHeader;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent, so the root's layout attributes are not turned into
    // layout parameters of any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false even when attachToParent is true. The parent is still passed so
    // that it can create the root's layout parameters. Attaching happens separately with addView,
    // so inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_group_user_profile, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if a view is not found the exception is thrown
    // while the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGroupUserProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error lines after it. id is
    // set before every lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.btnAdmin;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // Its result is cast to the declared variable type, so a view of another class throws
      // ClassCastException instead of taking the not-found path.
      ConstraintLayout btnAdmin = ViewBindings.findChildViewById(rootView, id);
      if (btnAdmin == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ConstraintLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, id);
      if (clData == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.cv_admin;
      ConstraintLayout cvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (cvAdmin == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.progress_avatar;
      ProgressBar progressAvatar = ViewBindings.findChildViewById(rootView, id);
      if (progressAvatar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // This is looked up as a plain View because its typed children belong to the included
      // layout, not to this one.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested bind runs before sw_admin and the lookups after it, so anything it throws for
      // the included layout comes out ahead of those checks.
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.sw_admin;
      SwitchCompat swAdmin = ViewBindings.findChildViewById(rootView, id);
      if (swAdmin == null) {
        break missingId;
      }

      id = R.id.tv_abbreviation;
      TextView tvAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviation == null) {
        break missingId;
      }

      id = R.id.tv_admin_description;
      TextView tvAdminDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminDescription == null) {
        break missingId;
      }

      id = R.id.tv_admin_header;
      TextView tvAdminHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAdminHeader == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the not-found message.
      return new ActivityGroupUserProfileBinding((ConstraintLayout) rootView, btnAdmin, btnBack,
          clData, clMain, clTop, clUserInfo, cvAdmin, guidelineTop, ivAvatar, ivBack,
          ivPlaceholder, progressAvatar, binding_progressBar, swAdmin, tvAbbreviation,
          tvAdminDescription, tvAdminHeader, tvName, tvPhone);
    }
    // getResourceName gives the id as package:type/entry. For example, if tv_name and tv_phone are
    // both absent, tv_name is checked first, so the message ends with
    // ua.ixrorex.mbezpeka:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it passes out of bind and out of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
