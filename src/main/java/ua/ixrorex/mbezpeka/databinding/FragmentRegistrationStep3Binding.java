/*
 * Binds the fragment_registration_step_3 layout: an app bar, a row of four code boxes each holding
 * one EditText, error, timer and resend texts, a next button and a loading overlay. inflate builds
 * the tree, and bind collects the views into one immutable object the fragment then works with.
 * Lookups run in a fixed order, and the first id that cannot be found ends binding with an
 * exception, so no instance exists unless all eighteen child views are present. The binding holds
 * references only and reads or changes no view state.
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
 * All views the fragment needs are exposed as public final fields, so callers read them directly;
 * there are no setters, and there is no way to rebind an existing instance.
 */
public final class FragmentRegistrationStep3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton btnNext;

  /**
   * cv1 to cv4 and etCode1 to etCode4 are separate fields, not an array, so code that treats the
   * boxes as a sequence must list all four itself, in order.
   */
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
   * The loading overlay is a nested binding, which gives access both to its root and to its own
   * named children.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvErrorCode;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTimerDescription;

  /**
   * Private, with eighteen positional parameters, many of the same type. Swapping, for example,
   * cv2 and cv3, or etCode1 and etCode2, would compile but silently bind the wrong box, so the
   * order here and in bind must stay aligned.
   */
  private FragmentRegistrationStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatButton btnNext, @NonNull ConstraintLayout cv1,
      @NonNull ConstraintLayout cv2, @NonNull ConstraintLayout cv3, @NonNull ConstraintLayout cv4,
      @NonNull EditText etCode1, @NonNull EditText etCode2, @NonNull EditText etCode3,
      @NonNull EditText etCode4, @NonNull LinearLayout llMain, @NonNull ConstraintLayout mainLayout,
      @NonNull LoadingScreenBinding progressBar, @NonNull Toolbar toolbar,
      @NonNull TextView tvDescription, @NonNull TextView tvErrorCode, @NonNull TextView tvResend,
      @NonNull TextView tvTimerDescription) {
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
    this.tvErrorCode = tvErrorCode;
    this.tvResend = tvResend;
    this.tvTimerDescription = tvTimerDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This returns the top ConstraintLayout, the view a fragment would hand back as its content.
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so this returns the layout's root rather
    // than the parent, and bind then searches that root.
    View root = inflater.inflate(R.layout.fragment_registration_step_3, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here; passing true with a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationStep3Binding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break happens it still holds the id that
    // failed, and the error path uses it.
    int id;
    // The block runs the lookups in sequence, and any null result breaks straight to the throw
    // after it; a complete pass ends in the return inside the block.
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

      // Each of the four box containers is checked on its own, so if, say, cv_3 is absent, cv_1
      // and cv_2 are found first and the error names cv_3.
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

      // The four inputs are checked in order from et_code_1 to et_code_4 after all the containers,
      // so a missing container is reported before a missing input.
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
      // The included loading layout is taken as a plain View so that its own binding can resolve
      // its inner views.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so it is reached only when every earlier view has
      // been found.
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

      id = R.id.tv_error_code;
      TextView tvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCode == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.tv_timer_description;
      TextView tvTimerDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerDescription == null) {
        break missingId;
      }

      // The root is cast without a check; if the layout's top element is not a ConstraintLayout, a
      // ClassCastException is thrown here, after all lookups have succeeded.
      return new FragmentRegistrationStep3Binding((ConstraintLayout) rootView, appbar, btnNext, cv1,
          cv2, cv3, cv4, etCode1, etCode2, etCode3, etCode4, llMain, mainLayout, binding_progressBar,
          toolbar, tvDescription, tvErrorCode, tvResend, tvTimerDescription);
    }
    // Reached only by a break. For example, if tv_resend is missing, id still equals
    // R.id.tv_resend, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
