package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.ixrorex.mbezpeka.R;

/**
 * Views of R.layout.activity_group_detail that the code reads; bind fails on the first one missing.
 */
public final class ActivityGroupDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout btnInvite;

  @NonNull
  public final ConstraintLayout clDeleteGroup;

  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final RecyclerView rvGroupUsersList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDeleteGroup;

  @NonNull
  public final TextView tvName;

  private ActivityGroupDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar, @NonNull ConstraintLayout btnInvite, @NonNull ConstraintLayout clDeleteGroup, @NonNull LoadingScreenBinding progressBar, @NonNull RecyclerView rvGroupUsersList, @NonNull Toolbar toolbar, @NonNull TextView tvDeleteGroup, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnInvite = btnInvite;
    this.clDeleteGroup = clDeleteGroup;
    this.progressBar = progressBar;
    this.rvGroupUsersList = rvGroupUsersList;
    this.toolbar = toolbar;
    this.tvDeleteGroup = tvDeleteGroup;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_invite;
      ConstraintLayout btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.cl_delete_group;
      ConstraintLayout clDeleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.rv_group_users_list;
      RecyclerView rvGroupUsersList = ViewBindings.findChildViewById(rootView, id);
      if (rvGroupUsersList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_delete_group;
      TextView tvDeleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteGroup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityGroupDetailBinding((ConstraintLayout) rootView, appbar, btnInvite, clDeleteGroup, binding_progressBar, rvGroupUsersList, toolbar, tvDeleteGroup, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
