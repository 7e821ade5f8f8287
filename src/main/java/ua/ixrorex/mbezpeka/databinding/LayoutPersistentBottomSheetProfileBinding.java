/*
 * Binds the views of the profile bottom-sheet layout to typed final fields, giving callers direct
 * references to its buttons, containers, icons and text views. Both inflate overloads inflate
 * R.layout.layout_persistent_bottom_sheet_profile and pass the root to bind. bind walks a fixed
 * list of ids and stops at the first one not found below the root, throwing an exception.
 * Otherwise it calls the private constructor with every view it found. The instance keeps only
 * these references, and none of them can be reassigned after construction.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.ixrorex.mbezpeka.R;

public final class LayoutPersistentBottomSheetProfileBinding implements ViewBinding {
  /**
   * This view is not looked up by id: bind casts the root itself and passes it both here and as
   * bottomSheet, so the two fields always refer to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  /**
   * Every btn* field is typed ConstraintLayout rather than a button class, so the layout must
   * declare these ids on ConstraintLayout views or their subclasses, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnClose;

  @NonNull
  public final ConstraintLayout btnEmpty;

  @NonNull
  public final ConstraintLayout btnHistory;

  @NonNull
  public final ConstraintLayout btnLocationRequest;

  @NonNull
  public final ConstraintLayout btnProfile;

  @NonNull
  public final ConstraintLayout btnRoad;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clBattery;

  @NonNull
  public final ConstraintLayout clBatteryLastSeen;

  @NonNull
  public final ConstraintLayout clButtons;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final ConstraintLayout clHistoryBadge;

  @NonNull
  public final ConstraintLayout clIcon;

  @NonNull
  public final ConstraintLayout clLastSeen;

  @NonNull
  public final ConstraintLayout clLocationPermission;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clProfile;

  @NonNull
  public final ConstraintLayout clRoad;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivLocationPermission;

  @NonNull
  public final ImageView ivLocationRequest;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvAbbreviation;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvHistoryBadge;

  @NonNull
  public final TextView tvLastSeenAt;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvLocationPermission;

  @NonNull
  public final TextView tvLocationRequest;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfileBadge;

  @NonNull
  public final TextView tvRoadBadge;

  @NonNull
  public final TextView tvRole;

  /**
   * The only field typed as plain View, so bind accepts any view class under v_presence; code that
   * needs a narrower type must cast it itself.
   */
  @NonNull
  public final View vPresence;

  /**
   * Called only from bind, once every lookup has succeeded. The parameters after rootView follow
   * the field order, and many of them share a type, so a wrong argument order in bind would still
   * compile and would cross-wire fields such as tvName and tvRole.
   */
  private LayoutPersistentBottomSheetProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ConstraintLayout btnClose,
      @NonNull ConstraintLayout btnEmpty, @NonNull ConstraintLayout btnHistory,
      @NonNull ConstraintLayout btnLocationRequest, @NonNull ConstraintLayout btnProfile,
      @NonNull ConstraintLayout btnRoad, @NonNull ConstraintLayout clAddress,
      @NonNull ConstraintLayout clBattery, @NonNull ConstraintLayout clBatteryLastSeen,
      @NonNull ConstraintLayout clButtons, @NonNull ConstraintLayout clHistory,
      @NonNull ConstraintLayout clHistoryBadge, @NonNull ConstraintLayout clIcon,
      @NonNull ConstraintLayout clLastSeen, @NonNull ConstraintLayout clLocationPermission,
      @NonNull ConstraintLayout clName, @NonNull ConstraintLayout clProfile,
      @NonNull ConstraintLayout clRoad, @NonNull ImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivBattery, @NonNull ImageView ivCalendar, @NonNull ImageView ivEmpty,
      @NonNull ImageView ivIcon, @NonNull ImageView ivLocation,
      @NonNull ImageView ivLocationPermission, @NonNull ImageView ivLocationRequest,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvAbbreviation,
      @NonNull TextView tvBattery, @NonNull TextView tvHistoryBadge,
      @NonNull TextView tvLastSeenAt, @NonNull TextView tvLocationAddress,
      @NonNull TextView tvLocationPermission, @NonNull TextView tvLocationRequest,
      @NonNull TextView tvName, @NonNull TextView tvProfileBadge, @NonNull TextView tvRoadBadge,
      @NonNull TextView tvRole, @NonNull View vPresence) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnClose = btnClose;
    this.btnEmpty = btnEmpty;
    this.btnHistory = btnHistory;
    this.btnLocationRequest = btnLocationRequest;
    this.btnProfile = btnProfile;
    this.btnRoad = btnRoad;
    this.clAddress = clAddress;
    this.clBattery = clBattery;
    this.clBatteryLastSeen = clBatteryLastSeen;
    this.clButtons = clButtons;
    this.clHistory = clHistory;
    this.clHistoryBadge = clHistoryBadge;
    this.clIcon = clIcon;
    this.clLastSeen = clLastSeen;
    this.clLocationPermission = clLocationPermission;
    this.clName = clName;
    this.clProfile = clProfile;
    this.clRoad = clRoad;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.ivCalendar = ivCalendar;
    this.ivEmpty = ivEmpty;
    this.ivIcon = ivIcon;
    this.ivLocation = ivLocation;
    this.ivLocationPermission = ivLocationPermission;
    this.ivLocationRequest = ivLocationRequest;
    this.nestedScrollView = nestedScrollView;
    this.tvAbbreviation = tvAbbreviation;
    this.tvBattery = tvBattery;
    this.tvHistoryBadge = tvHistoryBadge;
    this.tvLastSeenAt = tvLastSeenAt;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationPermission = tvLocationPermission;
    this.tvLocationRequest = tvLocationRequest;
    this.tvName = tvName;
    this.tvProfileBadge = tvProfileBadge;
    this.tvRoadBadge = tvRoadBadge;
    this.tvRole = tvRole;
    this.vPresence = vPresence;
  }

  /**
   * Returns the same view as bottomSheet, the top of the bound hierarchy under the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static LayoutPersistentBottomSheetProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersistentBottomSheetProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so inflate returns the inflated root itself. With true
    // it would return parent, and bind would then search and cast the parent instead of this
    // layout. parent is passed only so that its layout params are generated for the root.
    View root = inflater.inflate(R.layout.layout_persistent_bottom_sheet_profile, parent, false);
    // The view is added only after inflation succeeds; attachToParent true with a null parent
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing id throws after the root has already been added to
    // parent, and the root stays there.
    return bind(root);
  }

  @NonNull
  public static LayoutPersistentBottomSheetProfileBinding bind(@NonNull View rootView) {
    // Holds the most recent id tried; after a break it is the id that was not found, which the
    // code after the labeled block resolves to a name for the exception message.
    int id;
    // The label lets any failed lookup skip all remaining lookups with a single break, with no
    // nested ifs or separate flag.
    missingId: {
      // The cast fails with ClassCastException when the layout's root is not a ConstraintLayout,
      // before any child is searched.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.btn_close;
      // findChildViewById returns null when no view below the root carries the id. Its generic
      // return type takes the declared type here, so a view of another class with this id fails
      // with ClassCastException instead of reaching the null check.
      ConstraintLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_empty;
      ConstraintLayout btnEmpty = ViewBindings.findChildViewById(rootView, id);
      if (btnEmpty == null) {
        break missingId;
      }

      id = R.id.btn_history;
      ConstraintLayout btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_location_request;
      ConstraintLayout btnLocationRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnLocationRequest == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      ConstraintLayout btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btn_road;
      ConstraintLayout btnRoad = ViewBindings.findChildViewById(rootView, id);
      if (btnRoad == null) {
        break missingId;
      }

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

      id = R.id.cl_battery_last_seen;
      ConstraintLayout clBatteryLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (clBatteryLastSeen == null) {
        break missingId;
      }

      id = R.id.cl_buttons;
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.id.cl_history;
      ConstraintLayout clHistory = ViewBindings.findChildViewById(rootView, id);
      if (clHistory == null) {
        break missingId;
      }

      id = R.id.cl_history_badge;
      ConstraintLayout clHistoryBadge = ViewBindings.findChildViewById(rootView, id);
      if (clHistoryBadge == null) {
        break missingId;
      }

      id = R.id.cl_icon;
      ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
      if (clIcon == null) {
        break missingId;
      }

      id = R.id.cl_last_seen;
      ConstraintLayout clLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (clLastSeen == null) {
        break missingId;
      }

      id = R.id.cl_location_permission;
      ConstraintLayout clLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (clLocationPermission == null) {
        break missingId;
      }

      id = R.id.cl_name;
      ConstraintLayout clName = ViewBindings.findChildViewById(rootView, id);
      if (clName == null) {
        break missingId;
      }

      id = R.id.cl_profile;
      ConstraintLayout clProfile = ViewBindings.findChildViewById(rootView, id);
      if (clProfile == null) {
        break missingId;
      }

      id = R.id.cl_road;
      ConstraintLayout clRoad = ViewBindings.findChildViewById(rootView, id);
      if (clRoad == null) {
        break missingId;
      }

      // Lookups run in this listed order, so if both iv_avatar and tv_role are absent, the
      // exception names iv_avatar, the earlier one.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_location_permission;
      ImageView ivLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationPermission == null) {
        break missingId;
      }

      id = R.id.iv_location_request;
      ImageView ivLocationRequest = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationRequest == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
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

      id = R.id.tv_history_badge;
      TextView tvHistoryBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryBadge == null) {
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

      id = R.id.tv_location_permission;
      TextView tvLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermission == null) {
        break missingId;
      }

      id = R.id.tv_location_request;
      TextView tvLocationRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationRequest == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_profile_badge;
      TextView tvProfileBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileBadge == null) {
        break missingId;
      }

      id = R.id.tv_road_badge;
      TextView tvRoadBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvRoadBadge == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.v_presence;
      // vPresence is declared as View, so this assignment cannot fail with ClassCastException;
      // only the absence of v_presence ends the lookup here.
      View vPresence = ViewBindings.findChildViewById(rootView, id);
      if (vPresence == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order; rootView is cast again here and
      // is the same object as bottomSheet.
      return new LayoutPersistentBottomSheetProfileBinding((ConstraintLayout) rootView, bottomSheet,
          btnClose, btnEmpty, btnHistory, btnLocationRequest, btnProfile, btnRoad, clAddress,
          clBattery, clBatteryLastSeen, clButtons, clHistory, clHistoryBadge, clIcon, clLastSeen,
          clLocationPermission, clName, clProfile, clRoad, ivAvatar, ivBack, ivBattery, ivCalendar,
          ivEmpty, ivIcon, ivLocation, ivLocationPermission, ivLocationRequest, nestedScrollView,
          tvAbbreviation, tvBattery, tvHistoryBadge, tvLastSeenAt, tvLocationAddress,
          tvLocationPermission, tvLocationRequest, tvName, tvProfileBadge, tvRoadBadge, tvRole,
          vPresence);
    }
    // Reached only through a break, because every complete pass returns inside the labeled block.
    // The local name matches the label, which is legal because labels and variables use separate
    // namespaces. getResourceName gives "package:type/entry", e.g.
    // "ua.ixrorex.mbezpeka:id/tv_role" when tv_role is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced, so a caller that
    // handles a missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
