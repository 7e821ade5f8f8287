/*
 * Binds the splash screen layout, R.layout.activity_splash, to four typed fields. It works like
 * the other bindings: inflate produces the view and calls bind, which looks up each required id in
 * turn, returns a new instance only when all are found, and otherwise throws a
 * NullPointerException that names the first missing id.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.ixrorex.mbezpeka.R;
import ua.ixrorex.mbezpeka.presentation.view.CenterCropVideoView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final FrameLayout placeholder;

  @NonNull
  public final TextView tvApp;

  /**
   * Typed as the app's CenterCropVideoView, so the view with this id in the layout must be that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final CenterCropVideoView videoView;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull FrameLayout placeholder, @NonNull TextView tvApp,
      @NonNull CenterCropVideoView videoView) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.placeholder = placeholder;
    this.tvApp = tvApp;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind. Attaching is done
    // separately below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks the ids in the order guideline_bottom, placeholder, tv_app, videoView. The id left in
    // id when the block exits is the first one that is missing.
    missingId: {
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.placeholder;
      FrameLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.tv_app;
      TextView tvApp = ViewBindings.findChildViewById(rootView, id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.videoView;
      CenterCropVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws a ClassCastException after
      // all four lookups succeed.
      return new ActivitySplashBinding((ConstraintLayout) rootView, guidelineBottom, placeholder,
          tvApp, videoView);
    }
    // For example, a missing tv_app produces a message ending in id/tv_app.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
