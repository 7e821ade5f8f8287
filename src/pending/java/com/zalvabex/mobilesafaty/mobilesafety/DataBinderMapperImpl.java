/*
 * Maps Android layout resource ids and root-view tags to the binding classes for twenty-six
 * layouts, so the data binding library can build a ViewDataBinding for an inflated view. A layout
 * id is first turned into a small local number by INTERNAL_LAYOUT_ID_LOOKUP. A switch then turns
 * that number into the right binding constructor, but only once the view's tag matches the
 * expected "layout/<name>_0" string. The reverse path, from tag string back to layout resource id,
 * goes through InnerLayoutIdLookup, and InnerBrLookup turns binding-field ids into property names.
 * All three tables are static, filled once in static initializers and only read afterwards.
 */
package com.zalvabex.mobilesafaty.mobilesafety;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvabex.mobilesafaty.mobilesafety.databinding.ActivityTestBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentAboutBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentAdminBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentAuthorizationsBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentErrorAuthorizationsBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentFaqBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentHomeScreenBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentInfoBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentLicenseBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentLockscreenBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentPolicyBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentProfileBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentRegistrationBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentRewardBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentSelectSubscriptionBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentSplashBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentSubscriptionBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentTestBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentTipsBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentWelcomeBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.ViewFaqBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.ViewHomeBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.ViewMoreBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.ViewProfileBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.ViewSettingsBindingImpl;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.ViewStickerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Plugs into the data binding library as a DataBinderMapper. It holds no instance state, so every
 * instance answers the same way from the shared static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 26 with no gaps. None of them is 0, because a missing key
   * in the SparseIntArray lookup comes back as 0 and getDataBinder treats 0 as "not one of this
   * mapper's layouts". A new layout needs an unused number here, an entry in the static block
   * below, a case in the switch and a tag in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYTEST = 1;

  private static final int LAYOUT_FRAGMENTABOUT = 2;

  private static final int LAYOUT_FRAGMENTADMIN = 3;

  private static final int LAYOUT_FRAGMENTAUTHORIZATIONS = 4;

  private static final int LAYOUT_FRAGMENTERRORAUTHORIZATIONS = 5;

  private static final int LAYOUT_FRAGMENTFAQ = 6;

  private static final int LAYOUT_FRAGMENTHOMESCREEN = 7;

  private static final int LAYOUT_FRAGMENTINFO = 8;

  private static final int LAYOUT_FRAGMENTLICENSE = 9;

  private static final int LAYOUT_FRAGMENTLOCKSCREEN = 10;

  private static final int LAYOUT_FRAGMENTPOLICY = 11;

  private static final int LAYOUT_FRAGMENTPROFILE = 12;

  private static final int LAYOUT_FRAGMENTREGISTRATION = 13;

  private static final int LAYOUT_FRAGMENTREWARD = 14;

  private static final int LAYOUT_FRAGMENTSELECTSUBSCRIPTION = 15;

  private static final int LAYOUT_FRAGMENTSPLASH = 16;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTION = 17;

  private static final int LAYOUT_FRAGMENTTEST = 18;

  private static final int LAYOUT_FRAGMENTTIPS = 19;

  private static final int LAYOUT_FRAGMENTWELCOME = 20;

  private static final int LAYOUT_VIEWFAQ = 21;

  private static final int LAYOUT_VIEWHOME = 22;

  private static final int LAYOUT_VIEWMORE = 23;

  private static final int LAYOUT_VIEWPROFILE = 24;

  private static final int LAYOUT_VIEWSETTINGS = 25;

  private static final int LAYOUT_VIEWSTICKER = 26;

  /**
   * Keyed by layout resource id and valued by the local numbers above; the initial capacity of 26
   * matches the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each layout resource id is paired with its own local number. If two puts used the same
    // resource id, the later one would replace the earlier, and the first layout would then reach
    // the wrong case and fail its tag check.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_admin, LAYOUT_FRAGMENTADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_authorizations, LAYOUT_FRAGMENTAUTHORIZATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error_authorizations, LAYOUT_FRAGMENTERRORAUTHORIZATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_faq, LAYOUT_FRAGMENTFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_screen, LAYOUT_FRAGMENTHOMESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_license, LAYOUT_FRAGMENTLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lockscreen, LAYOUT_FRAGMENTLOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_policy, LAYOUT_FRAGMENTPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward, LAYOUT_FRAGMENTREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_subscription, LAYOUT_FRAGMENTSELECTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription, LAYOUT_FRAGMENTSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tips, LAYOUT_FRAGMENTTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_faq, LAYOUT_VIEWFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home, LAYOUT_VIEWHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_more, LAYOUT_VIEWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile, LAYOUT_VIEWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_settings, LAYOUT_VIEWSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_sticker, LAYOUT_VIEWSTICKER);
  }

  /**
   * Builds the binding for a single root view in three steps: the layout id selects a case, the
   * view's tag confirms the view was inflated from that layout, and only then is the matching
   * BindingImpl constructed with the component and view. A layout id that is not in the table
   * gives null rather than an exception, so other mappers can still answer for it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown key, so layout ids that do not belong to this
    // mapper land on 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers name a layout of this mapper; 0 skips the tag check and goes
    // straight to the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read once before the switch because every case compares against it. A null tag
      // is rejected here with a RuntimeException instead of reaching the per-layout
      // IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: for R.layout.fragment_faq the lookup yields 6, so case LAYOUT_FRAGMENTFAQ runs. A
      // view tagged "layout/fragment_faq_0" gets a new FragmentFaqBindingImpl, and a view with any
      // other tag makes that case throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTEST: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison instead of raising a ClassCastException.
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          // Reached when the layout id is known but the root view carries a different tag, for
          // example a view from another layout passed with this layout's id; the message includes
          // the received tag to show which one arrived.
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADMIN: {
          if ("layout/fragment_admin_0".equals(tag)) {
            return new FragmentAdminBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_admin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHORIZATIONS: {
          if ("layout/fragment_authorizations_0".equals(tag)) {
            return new FragmentAuthorizationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_authorizations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTERRORAUTHORIZATIONS: {
          if ("layout/fragment_error_authorizations_0".equals(tag)) {
            return new FragmentErrorAuthorizationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_error_authorizations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAQ: {
          if ("layout/fragment_faq_0".equals(tag)) {
            return new FragmentFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESCREEN: {
          if ("layout/fragment_home_screen_0".equals(tag)) {
            return new FragmentHomeScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFO: {
          if ("layout/fragment_info_0".equals(tag)) {
            return new FragmentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLICENSE: {
          if ("layout/fragment_license_0".equals(tag)) {
            return new FragmentLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_license is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCKSCREEN: {
          if ("layout/fragment_lockscreen_0".equals(tag)) {
            return new FragmentLockscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lockscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOLICY: {
          if ("layout/fragment_policy_0".equals(tag)) {
            return new FragmentPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTRATION: {
          if ("layout/fragment_registration_0".equals(tag)) {
            return new FragmentRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREWARD: {
          if ("layout/fragment_reward_0".equals(tag)) {
            return new FragmentRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTSUBSCRIPTION: {
          if ("layout/fragment_select_subscription_0".equals(tag)) {
            return new FragmentSelectSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTION: {
          if ("layout/fragment_subscription_0".equals(tag)) {
            return new FragmentSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEST: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTIPS: {
          if ("layout/fragment_tips_0".equals(tag)) {
            return new FragmentTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFAQ: {
          if ("layout/view_faq_0".equals(tag)) {
            return new ViewFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOME: {
          if ("layout/view_home_0".equals(tag)) {
            return new ViewHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMORE: {
          if ("layout/view_more_0".equals(tag)) {
            return new ViewMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_more is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPROFILE: {
          if ("layout/view_profile_0".equals(tag)) {
            return new ViewProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETTINGS: {
          if ("layout/view_settings_0".equals(tag)) {
            return new ViewSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTICKER: {
          if ("layout/view_sticker_0".equals(tag)) {
            return new ViewStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_sticker is invalid. Received: " + tag);
        }
      }
    }
    // Also the exit when the switch matches no case, though each of the 26 numbers put in the
    // table has its own case, so in practice only unknown layout ids get here.
    return null;
  }

  /**
   * Overload for a layout with several root views. It checks only the first view's tag, and only
   * for null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method; unknown layout ids yield 0 and skip the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view of the array is inspected; the tags on any further views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here constructs a binding, so for every layout id this overload ends in null. These
    // layouts get bindings only through the single-view getDataBinder.
    return null;
  }

  /**
   * Turns a root-view tag back into its layout resource id through InnerLayoutIdLookup. A null tag
   * or an unknown tag gives 0, which stands for no match.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null tags return 0 without touching the map; a HashMap lookup of null would also find no
    // entry here, so the result is the same either way.
    if (tag == null) {
      return 0;
    }
    // Keys must match exactly. Example: "layout/view_home_0" gives R.layout.view_home, while
    // "layout/view_home_1" or "view_home" finds no entry and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when present; unboxing a null would throw a
    // NullPointerException, and the ternary prevents that.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-field id to its property name through InnerBrLookup, whose table is filled on
   * first use of that class.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so ids outside 0 to 107 come back as null
    // rather than throwing. Example: 12 gives "model", 0 gives "_all" and 200 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to be consulted alongside this one. Here that is only the base
   * adapters mapper from the data binding library, with a new instance and a new list created on
   * every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that class shares the simple name DataBinderMapperImpl with this
    // one, and the unqualified name would refer to this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table. Because it is a nested static class, its initializer runs only
   * when sKeys is first read, which is the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the contiguous ids 0 through 107, one name each. put replaces any existing key, so
     * reusing an id would silently drop the earlier name.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(109);

    static {
      // Id 0 is the entry named "_all"; every later id names one property, and each name appears
      // only once in this table.
      sKeys.put(0, "_all");
      sKeys.put(1, "subscriptionStatusVisible");
      sKeys.put(2, "visibleRepass");
      sKeys.put(3, "minLength");
      sKeys.put(4, "arrowPercent");
      sKeys.put(5, "welcomeImageAdapter");
      sKeys.put(6, "password");
      sKeys.put(7, "esticker");
      sKeys.put(8, "answerError");
      sKeys.put(9, "bitmap");
      sKeys.put(10, "allower");
      sKeys.put(11, "additionalDataType");
      sKeys.put(12, "model");
      sKeys.put(13, "text");
      sKeys.put(14, "repassErr");
      sKeys.put(15, "state");
      sKeys.put(16, "ae_repassword");
      sKeys.put(17, "nameError");
      sKeys.put(18, "adapter");
      sKeys.put(19, "upgrade");
      sKeys.put(20, "answerType");
      sKeys.put(21, "welcomeAdapter");
      sKeys.put(22, "lastRequestSms");
      sKeys.put(23, "ae_surname");
      sKeys.put(24, "containsUppercase");
      sKeys.put(25, "passDigitErr");
      sKeys.put(26, "textAligment");
      sKeys.put(27, "phone");
      sKeys.put(28, "checkedPhone");
      sKeys.put(29, "subscriptionId");
      sKeys.put(30, "trialPeriodRemains");
      sKeys.put(31, "repassValid");
      sKeys.put(32, "status");
      sKeys.put(33, "geoLockIndex");
      sKeys.put(34, "freqError");
      sKeys.put(35, "authorizationCode");
      sKeys.put(36, "passLengthErr");
      sKeys.put(37, "additionalPhoneError");
      sKeys.put(38, "isAllEnabled");
      sKeys.put(39, "deviceStatus");
      sKeys.put(40, "valid");
      sKeys.put(41, "enabledSave");
      sKeys.put(42, "trialPeriod");
      sKeys.put(43, "surname");
      sKeys.put(44, "buttonEnabled");
      sKeys.put(45, "topPlateState");
      sKeys.put(46, "msisdn");
      sKeys.put(47, "passErr");
      sKeys.put(48, "email");
      sKeys.put(49, "activationStateField");
      sKeys.put(50, "alertMessage");
      sKeys.put(51, "countOfOTP");
      sKeys.put(52, "ae_questions");
      sKeys.put(53, "sticker");
      sKeys.put(54, "ae_addphone");
      sKeys.put(55, "instruction");
      sKeys.put(56, "exists");
      sKeys.put(57, "containsDigits");
      sKeys.put(58, "licenseExpiredAtFormatted");
      sKeys.put(59, "navigationIcon");
      sKeys.put(60, "data");
      sKeys.put(61, "timerVisible");
      sKeys.put(62, "visability");
      sKeys.put(63, "enabledGeo");
      sKeys.put(64, "licenseExpiredAt");
      sKeys.put(65, "ae_selector");
      sKeys.put(66, "checkedEmail");
      sKeys.put(67, "additionalPhone");
      sKeys.put(68, "passError");
      sKeys.put(69, "authorizationBySms");
      sKeys.put(70, "visible");
      sKeys.put(71, "allowError");
      sKeys.put(72, "registrationMessage");
      sKeys.put(73, "retryEnabled");
      sKeys.put(74, "name");
      sKeys.put(75, "stateCode");
      sKeys.put(76, "page");
      sKeys.put(77, "full");
      sKeys.put(78, "ae_subscription");
      sKeys.put(79, "ae_name");
      sKeys.put(80, "passwordValid");
      sKeys.put(81, "spannedString");
      sKeys.put(82, "ae_password");
      sKeys.put(83, "ae_answer");
      sKeys.put(84, "ae_email");
      sKeys.put(85, "title");
      sKeys.put(86, "timerString");
      sKeys.put(87, "secretAnswer");
      sKeys.put(88, "surnameError");
      sKeys.put(89, "secretQuestionId");
      sKeys.put(90, "passwordErrBlockVisible");
      sKeys.put(91, "freqErrorAllow");
      sKeys.put(92, "subscriptionStatus");
      sKeys.put(93, "timerWork");
      sKeys.put(94, "subscriptionError");
      sKeys.put(95, "lastActivationDate");
      sKeys.put(96, "radioGroupError");
      sKeys.put(97, "questionError");
      sKeys.put(98, "emailError");
      sKeys.put(99, "geoIndexNew");
      sKeys.put(100, "allowFreemium");
      sKeys.put(101, "passUpperErr");
      sKeys.put(102, "intervalSettings");
      sKeys.put(103, "message");
      sKeys.put(104, "licenseChecked");
      sKeys.put(105, "searchString");
      sKeys.put(106, "repassword");
      // The highest id is 107, so convertBrIdToString returns null for 108 and above.
      sKeys.put(107, "freemium");
    }
  }

  /**
   * Holds the tag-to-layout table used by getLayoutId, loaded on first use like InnerBrLookup. Its
   * keys are exactly the tags the switch in getDataBinder accepts, so the two lists must change
   * together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 26 tags below. Each tag ends in "_0" and maps to the same resource id that
     * INTERNAL_LAYOUT_ID_LOOKUP uses as its key.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // A new layout needs its tag here as well as its local number, table entry and case above.
      // Without it, getLayoutId would return 0 for that tag while getDataBinder still binds the
      // layout.
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_admin_0", R.layout.fragment_admin);
      sKeys.put("layout/fragment_authorizations_0", R.layout.fragment_authorizations);
      sKeys.put("layout/fragment_error_authorizations_0", R.layout.fragment_error_authorizations);
      sKeys.put("layout/fragment_faq_0", R.layout.fragment_faq);
      sKeys.put("layout/fragment_home_screen_0", R.layout.fragment_home_screen);
      sKeys.put("layout/fragment_info_0", R.layout.fragment_info);
      sKeys.put("layout/fragment_license_0", R.layout.fragment_license);
      sKeys.put("layout/fragment_lockscreen_0", R.layout.fragment_lockscreen);
      sKeys.put("layout/fragment_policy_0", R.layout.fragment_policy);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_registration_0", R.layout.fragment_registration);
      sKeys.put("layout/fragment_reward_0", R.layout.fragment_reward);
      sKeys.put("layout/fragment_select_subscription_0", R.layout.fragment_select_subscription);
      sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
      sKeys.put("layout/fragment_subscription_0", R.layout.fragment_subscription);
      sKeys.put("layout/fragment_test_0", R.layout.fragment_test);
      sKeys.put("layout/fragment_tips_0", R.layout.fragment_tips);
      sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
      sKeys.put("layout/view_faq_0", R.layout.view_faq);
      sKeys.put("layout/view_home_0", R.layout.view_home);
      sKeys.put("layout/view_more_0", R.layout.view_more);
      sKeys.put("layout/view_profile_0", R.layout.view_profile);
      sKeys.put("layout/view_settings_0", R.layout.view_settings);
      sKeys.put("layout/view_sticker_0", R.layout.view_sticker);
    }
  }
}
