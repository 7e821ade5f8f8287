/*
 * Gives typed handles to the views of the confirmation screen layout, either by inflating that
 * layout or by wrapping a view tree that is already inflated. Both inflate overloads end in bind.
 * bind looks up seventeen descendant views by ID in a fixed order, and the first ID it cannot find
 * makes it throw a NullPointerException naming that ID. A binding object therefore exists only
 * when every lookup succeeded. The view under the progressBar ID is wrapped in its own nested
 * LoadingScreenBinding rather than kept as a raw View.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.ixrorex.mbezpeka.R;

/**
 * Instances come only from bind, because the constructor is private, and every handle is final, so
 * the references stay fixed for the life of the binding.
 */
public final class ActivityConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ConstraintLayout cv1;

  @NonNull
  public final ConstraintLayout cv2;

  @NonNull
  public final ConstraintLayout cv3;

  @NonNull
  public final ConstraintLayout cv4;

  @NonNull
  public final EditText etCode1;

  @NonNull
  public final EditText etCode2;

  @NonNull
  public final EditText etCode3;

  @NonNull
  public final EditText etCode4;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Holds a nested binding built from the view found under the progressBar ID, not that view
   * itself.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescription2;

  @NonNull
  public final TextView tvError;

  /**
   * Only stores references. All searching and null checking happen in bind before this runs.
   */
  private ActivityConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatButton btnNext, @NonNull ConstraintLayout cv1,
      @NonNull ConstraintLayout cv2, @NonNull ConstraintLayout cv3, @NonNull ConstraintLayout cv4,
      @NonNull EditText etCode1, @NonNull EditText etCode2, @NonNull EditText etCode3,
      @NonNull EditText etCode4, @NonNull LinearLayout llMain, @NonNull ConstraintLayout mainLayout,
      @NonNull LoadingScreenBinding progressBar, @NonNull Toolbar toolbar,
      @NonNull TextView tvDescription, @NonNull TextView tvDescription2, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnNext = btnNext;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.cv4 = cv4;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.llMain = llMain;
    this.mainLayout = mainLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvDescription2 = tvDescription2;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout parameters that suit the
    // parent, and leaves attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_confirmation, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the one error path after it. id is assigned
    // before each search, so after a break it still holds the ID that was not found. For example,
    // if et_code_3 is absent, the searches from appbar through et_code_2 succeed, the break leaves
    // id equal to R.id.et_code_3, and the message names that resource.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns null when no view below rootView carries the ID, and that null
      // is the only thing that triggers the break.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cv_1;
      ConstraintLayout cv1 = ViewBindings.findChildViewById(rootView, id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv_2;
      ConstraintLayout cv2 = ViewBindings.findChildViewById(rootView, id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.cv_3;
      ConstraintLayout cv3 = ViewBindings.findChildViewById(rootView, id);
      if (cv3 == null) {
        break missingId;
      }

      id = R.id.cv_4;
      ConstraintLayout cv4 = ViewBindings.findChildViewById(rootView, id);
      if (cv4 == null) {
        break missingId;
      }

      id = R.id.et_code_1;
      EditText etCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etCode1 == null) {
        break missingId;
      }

      id = R.id.et_code_2;
      EditText etCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etCode2 == null) {
        break missingId;
      }

      id = R.id.et_code_3;
      EditText etCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etCode3 == null) {
        break missingId;
      }

      id = R.id.et_code_4;
      EditText etCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etCode4 == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Fetched as a plain View because its only use is as the root handed to
      // LoadingScreenBinding.bind on the next line.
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

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_description_2;
      TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type raises
      // ClassCastException here, after all lookups have passed.
      return new ActivityConfirmationBinding((ConstraintLayout) rootView, appbar, btnNext, cv1, cv2,
          cv3, cv4, etCode1, etCode2, etCode3, etCode4, llMain, mainLayout, binding_progressBar,
          toolbar, tvDescription, tvDescription2, tvError);
    }
    // getResourceName turns the numeric ID into its full package:type/entry form, so the message
    // reads like "Missing required view with ID: ...:id/tv_error" instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
