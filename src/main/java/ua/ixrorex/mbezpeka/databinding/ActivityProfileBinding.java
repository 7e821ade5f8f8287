/*
 * Gives typed access to the activity_profile layout through thirty public fields: twenty-nine
 * views plus one nested binding. Both inflate overloads create the tree from that layout and hand
 * its root to bind. bind looks up every required child by ID in a fixed order and stops at the
 * first one that is absent. Otherwise it passes all of them to the private constructor, which only
 * stores them. The element with ID progressBar is wrapped through LoadingScreenBinding.bind, so
 * that field is itself a binding. Nothing here modifies the views, and every field is final and
 * set once.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.ixrorex.mbezpeka.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnBack, btnCamera and btnDone are typed ConstraintLayout rather than a button class, so
   * without a cast only ViewGroup and View methods are available on them.
   */
  @NonNull
  public final ConstraintLayout btnBack;

  @NonNull
  public final ConstraintLayout btnCamera;

  @NonNull
  public final ConstraintLayout btnDone;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clLastName;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ConstraintLayout cvPhone;

  /**
   * The TextInputEditText fields are looked up on their own, separately from the TextInputLayout
   * fields below. Because the binding does not link an edit text to its layout, both need their
   * own ID in the XML, or bind fails.
   */
  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  /**
   * A ConstraintLayout Guideline draws nothing, yet it is still required: if its ID is removed
   * from the layout, bind fails just as it does for a visible view.
   */
  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextInputLayout ilLastName;

  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final TextInputLayout ilPhone;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivErrorLastName;

  @NonNull
  public final ImageView ivErrorName;

  @NonNull
  public final ImageView ivErrorPhone;

  @NonNull
  public final ImageView ivPlaceholder;

  /**
   * A plain ProgressBar widget, separate from progressBar below, which is a binding object for an
   * included layout.
   */
  @NonNull
  public final ProgressBar progressAvatar;

  /**
   * Typed LoadingScreenBinding, so callers reach the included layout through the object returned
   * by LoadingScreenBinding.bind, not through a View.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final TextView tvAbbreviation;

  @NonNull
  public final TextView tvErrorLastName;

  @NonNull
  public final TextView tvErrorName;

  @NonNull
  public final TextView tvErrorPhone;

  /**
   * The parameter order matches the field order and the argument list in bind. Many parameters
   * share a type, so swapping two of them would still compile but would bind the wrong views.
   */
  private ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnBack, @NonNull ConstraintLayout btnCamera,
      @NonNull ConstraintLayout btnDone, @NonNull ConstraintLayout clEdit,
      @NonNull ConstraintLayout clLastName, @NonNull ConstraintLayout clName,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout clUserInfo,
      @NonNull ConstraintLayout cvPhone, @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPhone,
      @NonNull Guideline guidelineTop, @NonNull TextInputLayout ilLastName,
      @NonNull TextInputLayout ilName, @NonNull TextInputLayout ilPhone, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivCamera, @NonNull ImageView ivDone,
      @NonNull ImageView ivErrorLastName, @NonNull ImageView ivErrorName,
      @NonNull ImageView ivErrorPhone, @NonNull ImageView ivPlaceholder,
      @NonNull ProgressBar progressAvatar, @NonNull LoadingScreenBinding progressBar,
      @NonNull TextView tvAbbreviation, @NonNull TextView tvErrorLastName,
      @NonNull TextView tvErrorName, @NonNull TextView tvErrorPhone) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCamera = btnCamera;
    this.btnDone = btnDone;
    this.clEdit = clEdit;
    this.clLastName = clLastName;
    this.clName = clName;
    this.clTop = clTop;
    this.clUserInfo = clUserInfo;
    this.cvPhone = cvPhone;
    this.etLastName = etLastName;
    this.etName = etName;
    this.etPhone = etPhone;
    this.guidelineTop = guidelineTop;
    this.ilLastName = ilLastName;
    this.ilName = ilName;
    this.ilPhone = ilPhone;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCamera = ivCamera;
    this.ivDone = ivDone;
    this.ivErrorLastName = ivErrorLastName;
    this.ivErrorName = ivErrorName;
    this.ivErrorPhone = ivErrorPhone;
    this.ivPlaceholder = ivPlaceholder;
    this.progressAvatar = progressAvatar;
    this.progressBar = progressBar;
    this.tvAbbreviation = tvAbbreviation;
    this.tvErrorLastName = tvErrorLastName;
    this.tvErrorName = tvErrorName;
    this.tvErrorPhone = tvErrorPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received; no new view is created.
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent is given and nothing is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout parameters fit that container. attachToRoot is kept false
    // because inflate would otherwise return the parent, and bind must receive the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this block past the constructor call, leaving the failed ID
    // in id for the error message.
    missingId: {
      // Lookups run in the order below. When several IDs are absent, the message names the first
      // one in this order (btn_back before btn_camera, and so on), not the first one in the XML.
      id = R.id.btn_back;
      ConstraintLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_camera;
      ConstraintLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_done;
      ConstraintLayout btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.cl_last_name;
      ConstraintLayout clLastName = ViewBindings.findChildViewById(rootView, id);
      if (clLastName == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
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

      id = R.id.cv_phone;
      ConstraintLayout cvPhone = ViewBindings.findChildViewById(rootView, id);
      if (cvPhone == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      TextInputEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.il_last_name;
      TextInputLayout ilLastName = ViewBindings.findChildViewById(rootView, id);
      if (ilLastName == null) {
        break missingId;
      }

      id = R.id.il_name;
      TextInputLayout ilName = ViewBindings.findChildViewById(rootView, id);
      if (ilName == null) {
        break missingId;
      }

      id = R.id.il_phone;
      TextInputLayout ilPhone = ViewBindings.findChildViewById(rootView, id);
      if (ilPhone == null) {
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

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.iv_error_last_name;
      ImageView ivErrorLastName = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorLastName == null) {
        break missingId;
      }

      id = R.id.iv_error_name;
      ImageView ivErrorName = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorName == null) {
        break missingId;
      }

      id = R.id.iv_error_phone;
      ImageView ivErrorPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorPhone == null) {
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

      // Looked up as a plain View and then passed to LoadingScreenBinding.bind on the next line. A
      // null here is reported as progressBar before that call is reached.
      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // From this point the binding is kept, not the view. The last four lookups run only after
      // this call returns.
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.tv_abbreviation;
      TextView tvAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviation == null) {
        break missingId;
      }

      id = R.id.tv_error_last_name;
      TextView tvErrorLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLastName == null) {
        break missingId;
      }

      id = R.id.tv_error_name;
      TextView tvErrorName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorName == null) {
        break missingId;
      }

      id = R.id.tv_error_phone;
      TextView tvErrorPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPhone == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown. The arguments follow the constructor's parameter order exactly.
      return new ActivityProfileBinding((ConstraintLayout) rootView, btnBack, btnCamera, btnDone,
          clEdit, clLastName, clName, clTop, clUserInfo, cvPhone, etLastName, etName, etPhone,
          guidelineTop, ilLastName, ilName, ilPhone, ivAvatar, ivBack, ivCamera, ivDone,
          ivErrorLastName, ivErrorName, ivErrorPhone, ivPlaceholder, progressAvatar,
          binding_progressBar, tvAbbreviation, tvErrorLastName, tvErrorName, tvErrorPhone);
    }
    // Gives the full resource name, ending for example in id/tv_error_phone, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, not as a partial binding. Code that wants
    // to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
