/*
 * Wraps the settings screen's layout. It either inflates R.layout.activity_settings or takes a
 * view that is already inflated, then resolves each required child by id into a final public
 * field, so callers reach the widgets without calling findViewById themselves. Both inflate
 * overloads end in bind. bind checks the ids one at a time in a fixed order and builds an instance
 * through the private constructor only when every lookup succeeds. The first id that cannot be
 * found stops binding with a NullPointerException that names that resource. The included block
 * under the progressBar id is exposed as a nested LoadingScreenBinding, not as a plain View.
 */
package ua.ixrorex.mbezpeka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ua.ixrorex.mbezpeka.R;

/**
 * Instances are immutable holders of view references: every field is final and is assigned once in
 * the private constructor. The only way to get an instance is through bind, directly or via
 * inflate, so a caller never sees a partly filled object.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The top view of the layout. It is kept private and exposed through getRoot. It is typed
   * ConstraintLayout because bind casts the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * The border views are typed as plain View, so only View methods such as setVisibility are
   * available on them without a cast.
   */
  @NonNull
  public final View borderContacts;

  @NonNull
  public final View borderDeviceId;

  @NonNull
  public final View borderInfo;

  @NonNull
  public final View borderPersonal;

  /**
   * The btn fields are ConstraintLayout containers, not Button widgets, so any listener or state
   * change aimed at these rows is set on the container view.
   */
  @NonNull
  public final ConstraintLayout btnAccount;

  @NonNull
  public final ConstraintLayout btnAddToGroup;

  @NonNull
  public final ConstraintLayout btnContacts;

  @NonNull
  public final ConstraintLayout btnDeviceId;

  @NonNull
  public final ConstraintLayout btnGetPermissions;

  @NonNull
  public final ConstraintLayout btnInfo;

  @NonNull
  public final ConstraintLayout btnLanguage;

  @NonNull
  public final ConstraintLayout btnLogOut;

  @NonNull
  public final ConstraintLayout btnPersonal;

  @NonNull
  public final ConstraintLayout btnYourPlan;

  @NonNull
  public final ConstraintLayout clAccount;

  @NonNull
  public final ConstraintLayout cvInfo;

  @NonNull
  public final ImageView icAddToGroupArrowRight;

  @NonNull
  public final ImageView icContactsArrowRight;

  @NonNull
  public final ImageView icDeviceIdArrowRight;

  @NonNull
  public final ImageView icGetPermissions;

  @NonNull
  public final ImageView icInfoArrowRight;

  @NonNull
  public final ImageView icLanguage;

  @NonNull
  public final ImageView icPersonalArrowRight;

  @NonNull
  public final ImageView icUserprofileArrowRight;

  @NonNull
  public final ImageView icYourPlanArrowRight;

  @NonNull
  public final ImageView ivAddToGroup;

  /**
   * ivAvatar, progressAvatar and ivPlaceholder are separate views; showing or hiding one of them
   * does not affect the others.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivContacts;

  @NonNull
  public final ImageView ivDeviceId;

  @NonNull
  public final ImageView ivGetPermissions;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivLogOut;

  @NonNull
  public final ImageView ivPersonal;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final ImageView ivYourPlan;

  /**
   * Bound only because this view has an id in the layout. It is still required: bind fails if it
   * is absent.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A real ProgressBar widget. It is distinct from the progressBar field below, which is a binding
   * object and not a view.
   */
  @NonNull
  public final ProgressBar progressAvatar;

  /**
   * A nested binding for an included layout rather than a View. Its own views are reached through
   * this object, and its root view through that binding's getRoot.
   */
  @NonNull
  public final LoadingScreenBinding progressBar;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddToGroup;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvGetPermissions;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonal;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvYourPlan;

  /**
   * Parameters are positional and many share a type, such as the many ImageView and TextView
   * arguments. Two same-typed arguments swapped at the call in bind would still compile but would
   * wire the wrong widgets to the fields, so the order must match the call in bind exactly.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull View borderContacts, @NonNull View borderDeviceId, @NonNull View borderInfo,
      @NonNull View borderPersonal, @NonNull ConstraintLayout btnAccount,
      @NonNull ConstraintLayout btnAddToGroup, @NonNull ConstraintLayout btnContacts,
      @NonNull ConstraintLayout btnDeviceId, @NonNull ConstraintLayout btnGetPermissions,
      @NonNull ConstraintLayout btnInfo, @NonNull ConstraintLayout btnLanguage,
      @NonNull ConstraintLayout btnLogOut, @NonNull ConstraintLayout btnPersonal,
      @NonNull ConstraintLayout btnYourPlan, @NonNull ConstraintLayout clAccount,
      @NonNull ConstraintLayout cvInfo, @NonNull ImageView icAddToGroupArrowRight,
      @NonNull ImageView icContactsArrowRight, @NonNull ImageView icDeviceIdArrowRight,
      @NonNull ImageView icGetPermissions, @NonNull ImageView icInfoArrowRight,
      @NonNull ImageView icLanguage, @NonNull ImageView icPersonalArrowRight,
      @NonNull ImageView icUserprofileArrowRight, @NonNull ImageView icYourPlanArrowRight,
      @NonNull ImageView ivAddToGroup, @NonNull ImageView ivAvatar, @NonNull ImageView ivContacts,
      @NonNull ImageView ivDeviceId, @NonNull ImageView ivGetPermissions, @NonNull ImageView ivInfo,
      @NonNull ImageView ivLanguage, @NonNull ImageView ivLogOut, @NonNull ImageView ivPersonal,
      @NonNull ImageView ivPlaceholder, @NonNull ImageView ivYourPlan,
      @NonNull LinearLayout linearLayout2, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressAvatar, @NonNull LoadingScreenBinding progressBar,
      @NonNull RelativeLayout rlProgress, @NonNull Toolbar toolbar, @NonNull TextView tvAddToGroup,
      @NonNull TextView tvContacts, @NonNull TextView tvDeviceId, @NonNull TextView tvGetPermissions,
      @NonNull TextView tvInfo, @NonNull TextView tvLanguage, @NonNull TextView tvLogOut,
      @NonNull TextView tvName, @NonNull TextView tvPersonal, @NonNull TextView tvPhone,
      @NonNull TextView tvYourPlan) {
    // Plain assignments with no checks. Non-null values are guaranteed only because bind returns
    // early with an exception before calling this constructor if any lookup fails.
    this.rootView = rootView;
    this.appbar = appbar;
    this.borderContacts = borderContacts;
    this.borderDeviceId = borderDeviceId;
    this.borderInfo = borderInfo;
    this.borderPersonal = borderPersonal;
    this.btnAccount = btnAccount;
    this.btnAddToGroup = btnAddToGroup;
    this.btnContacts = btnContacts;
    this.btnDeviceId = btnDeviceId;
    this.btnGetPermissions = btnGetPermissions;
    this.btnInfo = btnInfo;
    this.btnLanguage = btnLanguage;
    this.btnLogOut = btnLogOut;
    this.btnPersonal = btnPersonal;
    this.btnYourPlan = btnYourPlan;
    this.clAccount = clAccount;
    this.cvInfo = cvInfo;
    this.icAddToGroupArrowRight = icAddToGroupArrowRight;
    this.icContactsArrowRight = icContactsArrowRight;
    this.icDeviceIdArrowRight = icDeviceIdArrowRight;
    this.icGetPermissions = icGetPermissions;
    this.icInfoArrowRight = icInfoArrowRight;
    this.icLanguage = icLanguage;
    this.icPersonalArrowRight = icPersonalArrowRight;
    this.icUserprofileArrowRight = icUserprofileArrowRight;
    this.icYourPlanArrowRight = icYourPlanArrowRight;
    this.ivAddToGroup = ivAddToGroup;
    this.ivAvatar = ivAvatar;
    this.ivContacts = ivContacts;
    this.ivDeviceId = ivDeviceId;
    this.ivGetPermissions = ivGetPermissions;
    this.ivInfo = ivInfo;
    this.ivLanguage = ivLanguage;
    this.ivLogOut = ivLogOut;
    this.ivPersonal = ivPersonal;
    this.ivPlaceholder = ivPlaceholder;
    this.ivYourPlan = ivYourPlan;
    this.linearLayout2 = linearLayout2;
    this.nestedScrollView = nestedScrollView;
    this.progressAvatar = progressAvatar;
    this.progressBar = progressBar;
    this.rlProgress = rlProgress;
    this.toolbar = toolbar;
    this.tvAddToGroup = tvAddToGroup;
    this.tvContacts = tvContacts;
    this.tvDeviceId = tvDeviceId;
    this.tvGetPermissions = tvGetPermissions;
    this.tvInfo = tvInfo;
    this.tvLanguage = tvLanguage;
    this.tvLogOut = tvLogOut;
    this.tvName = tvName;
    this.tvPersonal = tvPersonal;
    this.tvPhone = tvPhone;
    this.tvYourPlan = tvYourPlan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same stored instance on every call; no new view is created here.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. LayoutInflater then has no parent to build LayoutParams from, so
    // the layout_ attributes on the layout's root are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build LayoutParams from it. attachToRoot is
    // always false here, so the returned view is the layout's own root and not the parent, which
    // is what bind expects to receive.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // a NullPointerException. If attachToParent is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share this one path, so both inflate overloads get the same checks and
    // the same missing-id error.
    return bind(root);
  }

  /**
   * Accepts a view that is already inflated, for example one from setContentView or a fragment.
   * The view must contain every required id among its descendants and must itself be a
   * ConstraintLayout. A missing id gives a NullPointerException; a root of another type gives a
   * ClassCastException at the final cast, after all lookups succeed.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A labeled block instead of a helper method. The success path returns from inside the block,
    // and each failed lookup breaks out to the error code that follows it. Because id is set
    // before each lookup, it still holds the failing id when the block exits.
    missingId: {
      // id must be assigned before the lookup. If the order were reversed, a failure would report
      // the previous view's id.
      id = R.id.appbar;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has this id. The result is cast to the declared type by generic inference.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.border_contacts;
      View borderContacts = ViewBindings.findChildViewById(rootView, id);
      if (borderContacts == null) {
        break missingId;
      }

      id = R.id.border_device_id;
      View borderDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (borderDeviceId == null) {
        break missingId;
      }

      id = R.id.border_info;
      View borderInfo = ViewBindings.findChildViewById(rootView, id);
      if (borderInfo == null) {
        break missingId;
      }

      id = R.id.border_personal;
      View borderPersonal = ViewBindings.findChildViewById(rootView, id);
      if (borderPersonal == null) {
        break missingId;
      }

      id = R.id.btn_account;
      ConstraintLayout btnAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAccount == null) {
        break missingId;
      }

      // Worked example: if the layout has appbar, the four borders and btn_account but not
      // btn_add_to_group, the break below leaves id equal to R.id.btn_add_to_group. The message
      // then ends in id/btn_add_to_group, and no later ids are checked.
      id = R.id.btn_add_to_group;
      ConstraintLayout btnAddToGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToGroup == null) {
        break missingId;
      }

      id = R.id.btn_contacts;
      ConstraintLayout btnContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnContacts == null) {
        break missingId;
      }

      id = R.id.btn_device_id;
      ConstraintLayout btnDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceId == null) {
        break missingId;
      }

      id = R.id.btn_get_permissions;
      ConstraintLayout btnGetPermissions = ViewBindings.findChildViewById(rootView, id);
      if (btnGetPermissions == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ConstraintLayout btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_language;
      ConstraintLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btn_log_out;
      ConstraintLayout btnLogOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLogOut == null) {
        break missingId;
      }

      id = R.id.btn_personal;
      ConstraintLayout btnPersonal = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonal == null) {
        break missingId;
      }

      id = R.id.btn_your_plan;
      ConstraintLayout btnYourPlan = ViewBindings.findChildViewById(rootView, id);
      if (btnYourPlan == null) {
        break missingId;
      }

      id = R.id.cl_account;
      ConstraintLayout clAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.cv_info;
      ConstraintLayout cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      // The lookup order follows the field order. When several views are missing, only the first
      // one in this sequence is reported.
      id = R.id.ic_add_to_group_arrow_right;
      ImageView icAddToGroupArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icAddToGroupArrowRight == null) {
        break missingId;
      }

      id = R.id.ic_contacts_arrow_right;
      ImageView icContactsArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icContactsArrowRight == null) {
        break missingId;
      }

      id = R.id.ic_device_id_arrow_right;
      ImageView icDeviceIdArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icDeviceIdArrowRight == null) {
        break missingId;
      }

      id = R.id.ic_get_permissions;
      ImageView icGetPermissions = ViewBindings.findChildViewById(rootView, id);
      if (icGetPermissions == null) {
        break missingId;
      }

      id = R.id.ic_info_arrow_right;
      ImageView icInfoArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icInfoArrowRight == null) {
        break missingId;
      }

      id = R.id.ic_language;
      ImageView icLanguage = ViewBindings.findChildViewById(rootView, id);
      if (icLanguage == null) {
        break missingId;
      }

      id = R.id.ic_personal_arrow_right;
      ImageView icPersonalArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icPersonalArrowRight == null) {
        break missingId;
      }

      id = R.id.ic_userprofile_arrow_right;
      ImageView icUserprofileArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icUserprofileArrowRight == null) {
        break missingId;
      }

      id = R.id.ic_your_plan_arrow_right;
      ImageView icYourPlanArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (icYourPlanArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_add_to_group;
      ImageView ivAddToGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToGroup == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_contacts;
      ImageView ivContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivContacts == null) {
        break missingId;
      }

      id = R.id.iv_device_id;
      ImageView ivDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceId == null) {
        break missingId;
      }

      id = R.id.iv_get_permissions;
      ImageView ivGetPermissions = ViewBindings.findChildViewById(rootView, id);
      if (ivGetPermissions == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.iv_log_out;
      ImageView ivLogOut = ViewBindings.findChildViewById(rootView, id);
      if (ivLogOut == null) {
        break missingId;
      }

      id = R.id.iv_personal;
      ImageView ivPersonal = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonal == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_your_plan;
      ImageView ivYourPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivYourPlan == null) {
        break missingId;
      }

      // This id and nestedScrollView are camelCase in the layout, unlike the snake_case ids around
      // them; the R.id name must match the layout exactly.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_avatar;
      ProgressBar progressAvatar = ViewBindings.findChildViewById(rootView, id);
      if (progressAvatar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Looked up as a plain View because what matters is the root of the included layout. It is
      // then handed to LoadingScreenBinding.bind below.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // There is no try around this call, so any exception thrown by the nested bind passes
      // straight to the caller and does not reach the missing-id message at the end of this
      // method.
      LoadingScreenBinding binding_progressBar = LoadingScreenBinding.bind(progressBar);

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_to_group;
      TextView tvAddToGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToGroup == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      TextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_get_permissions;
      TextView tvGetPermissions = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPermissions == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_personal;
      TextView tvPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonal == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means every id was found.
      id = R.id.tv_your_plan;
      TextView tvYourPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvYourPlan == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. The arguments must keep
      // the constructor's parameter order, and the nested binding is passed in place of the raw
      // progressBar view.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, appbar, borderContacts,
          borderDeviceId, borderInfo, borderPersonal, btnAccount, btnAddToGroup, btnContacts,
          btnDeviceId, btnGetPermissions, btnInfo, btnLanguage, btnLogOut, btnPersonal, btnYourPlan,
          clAccount, cvInfo, icAddToGroupArrowRight, icContactsArrowRight, icDeviceIdArrowRight,
          icGetPermissions, icInfoArrowRight, icLanguage, icPersonalArrowRight,
          icUserprofileArrowRight, icYourPlanArrowRight, ivAddToGroup, ivAvatar, ivContacts,
          ivDeviceId, ivGetPermissions, ivInfo, ivLanguage, ivLogOut, ivPersonal, ivPlaceholder,
          ivYourPlan, linearLayout2, nestedScrollView, progressAvatar, binding_progressBar,
          rlProgress, toolbar, tvAddToGroup, tvContacts, tvDeviceId, tvGetPermissions, tvInfo,
          tvLanguage, tvLogOut, tvName, tvPersonal, tvPhone, tvYourPlan);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, so the error
    // names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. Callers that catch
    // exceptions around bind or inflate should expect this type for layout mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
