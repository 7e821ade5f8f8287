/*
 * Binds the activity_authorization layout: a TextInputEditText with its TextInputLayout, an
 * ImageView, two TextViews, a button, two ConstraintLayout sections, an app bar, a toolbar and an
 * included loading screen. inflate creates the tree and bind finds each child by id, wrapping the
 * loading screen root in a LoadingScreenBinding, before the private constructor stores them. A
 * missing child makes bind throw a NullPointerException naming the absent resource, so a built
 * binding never has a null field.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.ixrorex.mbezpeka.R;

/**
 * Eleven public fields, one of them a nested binding, plus the root through getRoot; only bind
 * creates instances.
 */
public final class ActivityAuthorizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final TextInputEditText etPhone;

  /**
   * Looked up separately from etPhone; bind fails if either is absent.
   */
  @NonNull
  public final TextInputLayout ilPhone;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Nested binding for the included loading layout, not a single view.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvLicencePolicy;

  private ActivityAuthorizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatButton btnNext,
      @NonNull ConstraintLayout clPhone, @NonNull TextInputEditText etPhone,
      @NonNull TextInputLayout ilPhone, @NonNull ImageView ivError,
      @NonNull ConstraintLayout mainLayout, @NonNull LoadingScreenBinding progressBar,
      @NonNull Toolbar toolbar, @NonNull TextView tvError, @NonNull TextView tvLicencePolicy) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnNext = btnNext;
    this.clPhone = clPhone;
    this.etPhone = etPhone;
    this.ilPhone = ilPhone;
    this.ivError = ivError;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvError = tvError;
    this.tvLicencePolicy = tvLicencePolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching is done by the if below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches children in field order and stops at the first missing one; the final cast needs the
   * root to be a ConstraintLayout.
   */
  @NonNull
  public static ActivityAuthorizationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check skips the return and lands on the error code below, with id still
    // naming the view that was not found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.et_phone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.il_phone;
      TextInputLayout ilPhone = ViewBindings.findChildViewById(rootView, id);
      if (ilPhone == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Taken as a plain View and passed to LoadingScreenBinding.bind, whose exceptions are not
      // caught here.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_licence_policy;
      TextView tvLicencePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvLicencePolicy == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeed; the nested loading binding is stored in
      // place of the raw view.
      return new ActivityAuthorizationBinding((ConstraintLayout) rootView, appbar, btnNext, clPhone,
          etPhone, ilPhone, ivError, mainLayout, binding_progressBar, toolbar, tvError,
          tvLicencePolicy);
    }
    // Example: if et_phone is found but il_phone is not, id equals R.id.il_phone here and the
    // message names il_phone's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
