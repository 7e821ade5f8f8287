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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import ua.ixrorex.mbezpeka.R;

/**
 * Views of R.layout.activity_enter_name that the code reads; bind fails on the first one missing.
 */
public final class ActivityEnterNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final TextInputEditText etLastName;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final ImageView ivErrorLastName;

  @NonNull
  public final ImageView ivErrorName;

  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final TextView tvErrorLastName;

  @NonNull
  public final TextView tvErrorName;

  private ActivityEnterNameBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatButton btnNext, @NonNull TextInputEditText etLastName,
      @NonNull TextInputEditText etName, @NonNull ImageView ivErrorLastName,
      @NonNull ImageView ivErrorName, @NonNull LoadingScreenBinding progressBar,
      @NonNull TextView tvErrorLastName, @NonNull TextView tvErrorName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnNext = btnNext;
    this.etLastName = etLastName;
    this.etName = etName;
    this.ivErrorLastName = ivErrorLastName;
    this.ivErrorName = ivErrorName;
    this.progressBar = progressBar;
    this.tvErrorLastName = tvErrorLastName;
    this.tvErrorName = tvErrorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enter_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterNameBinding bind(@NonNull View rootView) {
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

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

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

      return new ActivityEnterNameBinding((ConstraintLayout) rootView, appbar, btnNext, etLastName,
          etName, ivErrorLastName, ivErrorName, binding_progressBar, tvErrorLastName, tvErrorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
