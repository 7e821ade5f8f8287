/*
 * Holds typed references to every view of the activity_lock layout that the binding needs, so
 * callers reach them as fields instead of repeating lookups. Either inflate overload builds the
 * view tree and hands it to bind. Bind finds each required view, wraps the included loading screen
 * in its own binding and passes everything to the private constructor. A binding therefore only
 * exists once all of its views were found. The root view is kept privately and exposed through
 * getRoot as the view to show or attach.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ua.ixrorex.mbezpeka.R;

/**
 * Every public field is final and non-null and is set once by the constructor, so each one points
 * at a view that existed in the tree given to bind.
 */
public final class ActivityLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnFirstNumber;

  @NonNull
  public final ConstraintLayout btnSecondNumber;

  @NonNull
  public final AppCompatButton btnUnlock;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout cvCall;

  @NonNull
  public final ConstraintLayout cvCode;

  @NonNull
  public final ConstraintLayout cvTop;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputLayout ilCode;

  @NonNull
  public final ImageView ivErrorCode;

  @NonNull
  public final ImageView ivFirstNumber;

  @NonNull
  public final ImageView ivSecondNumber;

  /**
   * Not a view but the binding of the included loading screen, built from the view found under
   * R.id.progressBar.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  /**
   * Same object as rootView: bind casts the root view itself rather than searching for it, so this
   * is the layout's top element.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SurfaceView surfaceCamera;

  @NonNull
  public final TextView tvCallUs;

  @NonNull
  public final TextView tvCallUsEng;

  @NonNull
  public final TextView tvErrorCode;

  @NonNull
  public final TextView tvFirstNumber;

  @NonNull
  public final TextView tvSecondNumber;

  @NonNull
  public final TextView tvTopHeader;

  @NonNull
  public final TextView tvTopHeaderEng;

  @NonNull
  public final TextView tvTopId;

  /**
   * Private so that instances only come from bind, which checks every argument for null first.
   */
  private ActivityLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnFirstNumber, @NonNull ConstraintLayout btnSecondNumber,
      @NonNull AppCompatButton btnUnlock, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout cvCall, @NonNull ConstraintLayout cvCode,
      @NonNull ConstraintLayout cvTop, @NonNull TextInputEditText etCode,
      @NonNull TextInputLayout ilCode, @NonNull ImageView ivErrorCode,
      @NonNull ImageView ivFirstNumber, @NonNull ImageView ivSecondNumber,
      @NonNull LoadingScreenBinding progressBar, @NonNull ConstraintLayout root,
      @NonNull SurfaceView surfaceCamera, @NonNull TextView tvCallUs, @NonNull TextView tvCallUsEng,
      @NonNull TextView tvErrorCode, @NonNull TextView tvFirstNumber,
      @NonNull TextView tvSecondNumber, @NonNull TextView tvTopHeader,
      @NonNull TextView tvTopHeaderEng, @NonNull TextView tvTopId) {
    this.rootView = rootView;
    this.btnFirstNumber = btnFirstNumber;
    this.btnSecondNumber = btnSecondNumber;
    this.btnUnlock = btnUnlock;
    this.clMain = clMain;
    this.cvCall = cvCall;
    this.cvCode = cvCode;
    this.cvTop = cvTop;
    this.etCode = etCode;
    this.ilCode = ilCode;
    this.ivErrorCode = ivErrorCode;
    this.ivFirstNumber = ivFirstNumber;
    this.ivSecondNumber = ivSecondNumber;
    this.progressBar = progressBar;
    this.root = root;
    this.surfaceCamera = surfaceCamera;
    this.tvCallUs = tvCallUs;
    this.tvCallUsEng = tvCallUsEng;
    this.tvErrorCode = tvErrorCode;
    this.tvFirstNumber = tvFirstNumber;
    this.tvSecondNumber = tvSecondNumber;
    this.tvTopHeader = tvTopHeader;
    this.tvTopHeaderEng = tvTopHeaderEng;
    this.tvTopId = tvTopId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for the root from the parent's type, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so lookups see the finished tree, and a missing view throws
    // from bind.
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still names the view that was not found.
    int id;
    // Any null lookup breaks out of this block to the throw below, and only a run where every
    // lookup succeeds reaches the return. Lookups run in a fixed order, so only the first missing
    // ID is reported.
    missingId: {
      id = R.id.btn_first_number;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, and
      // returns null when none has this ID.
      ConstraintLayout btnFirstNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnFirstNumber == null) {
        break missingId;
      }

      id = R.id.btn_second_number;
      ConstraintLayout btnSecondNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondNumber == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      AppCompatButton btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.cv_call;
      ConstraintLayout cvCall = ViewBindings.findChildViewById(rootView, id);
      if (cvCall == null) {
        break missingId;
      }

      id = R.id.cv_code;
      ConstraintLayout cvCode = ViewBindings.findChildViewById(rootView, id);
      if (cvCode == null) {
        break missingId;
      }

      id = R.id.cv_top;
      ConstraintLayout cvTop = ViewBindings.findChildViewById(rootView, id);
      if (cvTop == null) {
        break missingId;
      }

      id = R.id.et_code;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.il_code;
      TextInputLayout ilCode = ViewBindings.findChildViewById(rootView, id);
      if (ilCode == null) {
        break missingId;
      }

      id = R.id.iv_error_code;
      ImageView ivErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorCode == null) {
        break missingId;
      }

      id = R.id.iv_first_number;
      ImageView ivFirstNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstNumber == null) {
        break missingId;
      }

      id = R.id.iv_second_number;
      ImageView ivSecondNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondNumber == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Looked up as a plain View because it is the root of an included layout;
      // LoadingScreenBinding.bind then resolves its inner views.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      // The root is cast rather than looked up. If the layout's top element is not a
      // ConstraintLayout, this throws ClassCastException instead of the missing-ID error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.surface_camera;
      SurfaceView surfaceCamera = ViewBindings.findChildViewById(rootView, id);
      if (surfaceCamera == null) {
        break missingId;
      }

      id = R.id.tv_call_us;
      TextView tvCallUs = ViewBindings.findChildViewById(rootView, id);
      if (tvCallUs == null) {
        break missingId;
      }

      id = R.id.tv_call_us_eng;
      TextView tvCallUsEng = ViewBindings.findChildViewById(rootView, id);
      if (tvCallUsEng == null) {
        break missingId;
      }

      id = R.id.tv_error_code;
      TextView tvErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCode == null) {
        break missingId;
      }

      id = R.id.tv_first_number;
      TextView tvFirstNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstNumber == null) {
        break missingId;
      }

      id = R.id.tv_second_number;
      TextView tvSecondNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondNumber == null) {
        break missingId;
      }

      id = R.id.tv_top_header;
      TextView tvTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHeader == null) {
        break missingId;
      }

      id = R.id.tv_top_header_eng;
      TextView tvTopHeaderEng = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHeaderEng == null) {
        break missingId;
      }

      id = R.id.tv_top_id;
      TextView tvTopId = ViewBindings.findChildViewById(rootView, id);
      if (tvTopId == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so rootView and root end up
      // referring to the same view.
      return new ActivityLockBinding((ConstraintLayout) rootView, btnFirstNumber, btnSecondNumber,
          btnUnlock, clMain, cvCall, cvCode, cvTop, etCode, ilCode, ivErrorCode, ivFirstNumber,
          ivSecondNumber, binding_progressBar, root, surfaceCamera, tvCallUs, tvCallUsEng,
          tvErrorCode, tvFirstNumber, tvSecondNumber, tvTopHeader, tvTopHeaderEng, tvTopId);
    }
    // Example: if btn_first_number and btn_second_number are found but btn_unlock is not, id still
    // holds R.id.btn_unlock and the message ends with ua.ixrorex.mbezpeka:id/btn_unlock.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time, not later when one of the
    // fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
