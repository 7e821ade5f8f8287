/*
 * Binds the activity_notification layout: a toolbar in an app bar, a swipe-to-refresh container
 * and list, an image with two texts in their own block, three guidelines and the included loading
 * screen. Inflate builds the tree, and bind resolves each of the twelve looked-up views in order.
 * Bind wraps the progressBar view in LoadingScreenBinding before the private constructor stores
 * everything. If any lookup fails, no binding is made and the first missing ID is named in a
 * NullPointerException.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.ixrorex.mbezpeka.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout clNoNotificationLeft;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView imNoNotification;

  /**
   * Binding of the included loading screen rather than a view.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoNotificationLeftDescription;

  @NonNull
  public final TextView tvNoNotificationLeftTitle;

  /**
   * Private, so only bind calls it, after every argument has been checked for null.
   */
  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout clNoNotificationLeft,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineCenter,
      @NonNull Guideline guidelineTop, @NonNull ImageView imNoNotification,
      @NonNull LoadingScreenBinding progressBar, @NonNull RecyclerView rvNotification,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoNotificationLeftDescription,
      @NonNull TextView tvNoNotificationLeftTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clNoNotificationLeft = clNoNotificationLeft;
    this.guidelineBottom = guidelineBottom;
    this.guidelineCenter = guidelineCenter;
    this.guidelineTop = guidelineTop;
    this.imNoNotification = imNoNotification;
    this.progressBar = progressBar;
    this.rvNotification = rvNotification;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.tvNoNotificationLeftDescription = tvNoNotificationLeftDescription;
    this.tvNoNotificationLeftTitle = tvNoNotificationLeftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, only supplies layout params; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so the error after the block can name it.
    int id;
    // A null from any lookup breaks out of this labeled block to the throw, while getting through
    // all twelve lookups returns the binding instead.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cl_no_notification_left;
      ConstraintLayout clNoNotificationLeft = ViewBindings.findChildViewById(rootView, id);
      if (clNoNotificationLeft == null) {
        break missingId;
      }

      // The ID here is R.id.guidelineBottom, unlike the underscore form of the other two
      // guidelines; the lookup only succeeds if the layout uses this exact name.
      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.im_no_notification;
      ImageView imNoNotification = ViewBindings.findChildViewById(rootView, id);
      if (imNoNotification == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Resolves the included layout's own views. It runs before rv_notification is checked, so an
      // error from the nested bind surfaces first.
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.rv_notification;
      RecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_notification_left_description;
      TextView tvNoNotificationLeftDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotificationLeftDescription == null) {
        break missingId;
      }

      id = R.id.tv_no_notification_left_title;
      TextView tvNoNotificationLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotificationLeftTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different top element throws ClassCastException
      // even though every lookup succeeded.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, appbar,
          clNoNotificationLeft, guidelineBottom, guidelineCenter, guidelineTop, imNoNotification,
          binding_progressBar, rvNotification, swipeRefresh, toolbar,
          tvNoNotificationLeftDescription, tvNoNotificationLeftTitle);
    }
    // Example: if the title text is the only view missing, id is
    // R.id.tv_no_notification_left_title and the message ends with
    // ua.ixrorex.mbezpeka:id/tv_no_notification_left_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
