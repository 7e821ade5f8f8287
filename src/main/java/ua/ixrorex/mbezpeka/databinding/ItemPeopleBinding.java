package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.ixrorex.mbezpeka.R;

/**
 * Views of R.layout.item_people that the code reads; bind fails on the first one missing.
 */
public final class ItemPeopleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clBattery;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAbbreviation;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvLastSeenAt;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vPresence;

  private ItemPeopleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAddress,
      @NonNull ConstraintLayout clBattery, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBattery, @NonNull ImageView ivIcon, @NonNull TextView tvAbbreviation,
      @NonNull TextView tvBattery, @NonNull TextView tvLastSeenAt,
      @NonNull TextView tvLocationAddress, @NonNull TextView tvName, @NonNull View vPresence) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clBattery = clBattery;
    this.ivAvatar = ivAvatar;
    this.ivBattery = ivBattery;
    this.ivIcon = ivIcon;
    this.tvAbbreviation = tvAbbreviation;
    this.tvBattery = tvBattery;
    this.tvLastSeenAt = tvLastSeenAt;
    this.tvLocationAddress = tvLocationAddress;
    this.tvName = tvName;
    this.vPresence = vPresence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeopleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_battery;
      ConstraintLayout clBattery = ViewBindings.findChildViewById(rootView, id);
      if (clBattery == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_abbreviation;
      TextView tvAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (tvAbbreviation == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_last_seen_at;
      TextView tvLastSeenAt = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSeenAt == null) {
        break missingId;
      }

      id = R.id.tv_location_address;
      TextView tvLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_presence;
      View vPresence = ViewBindings.findChildViewById(rootView, id);
      if (vPresence == null) {
        break missingId;
      }

      return new ItemPeopleBinding((ConstraintLayout) rootView, clAddress, clBattery, ivAvatar,
          ivBattery, ivIcon, tvAbbreviation, tvBattery, tvLastSeenAt, tvLocationAddress, tvName,
          vPresence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
