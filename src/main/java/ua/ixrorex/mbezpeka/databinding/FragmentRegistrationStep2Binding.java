/*
 * Gives the code behind the fragment_registration_step_2 layout direct, typed access to its app
 * bar, email input, error icon and text, next button and loading overlay. Either inflate overload
 * builds the tree and delegates to bind, which resolves each id in turn and calls the private
 * constructor only once every view has been found. A lookup that fails stops the process at once
 * with an exception naming that view's resource.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.ixrorex.mbezpeka.R;

/**
 * Instances cannot be changed after construction, and getRoot always returns the view that bind
 * was given.
 */
public final class FragmentRegistrationStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputLayout ilEmail;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * The progress overlay is wrapped in a LoadingScreenBinding, so its inner views are reached
   * through this field, not through separate fields here.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmailError;

  /**
   * Four of these parameters are ConstraintLayout or TextView in other files, but here most types
   * differ. mainLayout is the only ConstraintLayout after rootView, so a mismatch with rootView
   * would still compile, and the order must follow the call in bind.
   */
  private FragmentRegistrationStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatButton btnNext, @NonNull CardView cardView,
      @NonNull TextInputEditText etEmail, @NonNull TextInputLayout ilEmail,
      @NonNull ImageView ivError, @NonNull ConstraintLayout mainLayout,
      @NonNull LoadingScreenBinding progressBar, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmailError) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnNext = btnNext;
    this.cardView = cardView;
    this.etEmail = etEmail;
    this.ilEmail = ilEmail;
    this.ivError = ivError;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvEmailError = tvEmailError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload yields a detached tree; the caller is responsible for adding getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params for the root can be created; returning the
    // inflated root instead of the parent is what lets bind search the right tree.
    View root = inflater.inflate(R.layout.fragment_registration_step_2, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationStep2Binding bind(@NonNull View rootView) {
    // On a break this holds the resource id of the first view, in lookup order, that was not
    // found.
    int id;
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

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.il_email;
      TextInputLayout ilEmail = ViewBindings.findChildViewById(rootView, id);
      if (ilEmail == null) {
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
      // The included layout is looked up as a generic View and then handed to
      // LoadingScreenBinding.bind, which resolves its inner views.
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

      id = R.id.tv_email_error;
      TextView tvEmailError = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailError == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element has another type fails
      // here rather than in the lookups above.
      return new FragmentRegistrationStep2Binding((ConstraintLayout) rootView, appbar, btnNext,
          cardView, etEmail, ilEmail, ivError, mainLayout, binding_progressBar, toolbar,
          tvEmailError);
    }
    // getResourceName turns the numeric id back into a readable name such as one ending in
    // id/et_email, so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
