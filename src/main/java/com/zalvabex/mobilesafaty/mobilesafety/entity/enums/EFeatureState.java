/*
 * Describes how a feature setting is presented in each state. Each state has a label resource and
 * five flags: whether the view is enabled, whether enabling is allowed, whether it is clickable,
 * whether an additional check applies, and whether a full-version dialog applies. The flags are
 * public finals read directly, and the two boolean accessors just return them.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity.enums;

import ua.ixrorex.mbezpeka.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;

public enum EFeatureState {
    DISABLED(R.string.settings_permission_s_disabled, false, false, true, false, false),
    /**
     * Unlike DISABLED, this state is not clickable and sets the additional-check flag.
     * ENABLED_WITOUT_PERMISSIONS carries exactly the same flags and label.
     */
    DISABLED_WITHOUT_PERMISSIONS(R.string.settings_permission_s_disabled, false, false, false, true, false),
    PARTIAL(R.string.settings_permission_s_partial, true, true, true, true, false),
    ENABLED(R.string.settings_permission_s_enabled, true, true, true, false, false),
    ENABLED_WITOUT_PERMISSIONS(R.string.settings_permission_s_disabled, false, false, false, true, false),
    /**
     * The two subscription-limited states are the only ones with the full-version-dialog flag set,
     * and neither is clickable.
     */
    NOT_THIS_SUBSCRIPTIONS(R.string.settings_permission_s_disabled, false, false, false, false, true),
    NOT_IN_FRIMIUM(R.string.settings_permission_s_disabled, false, false, false, false, true),;


    final public boolean mViewEnabled;
    final public boolean mEnabledAllow;
    final public boolean mClickable;
    final public boolean mAdditionalCheck;
    final public boolean mFullVersionDialog;

    final public int mRes;


    EFeatureState(int res, boolean viewEnabled, boolean enabledAllow, boolean clickable, boolean additionalCheck, boolean fullVersionDialog) {
        mRes = res;
        mViewEnabled = viewEnabled;
        mEnabledAllow = enabledAllow;
        mClickable = clickable;
        mAdditionalCheck = additionalCheck;
        mFullVersionDialog = fullVersionDialog;
    }

    /**
     * Looks the label up through the application context on each call instead of caching the text.
     */
    public String string() {
        return App.Companion.getAppContext().getString(mRes);
    }

    public boolean isEnabledAllow() {
        return mEnabledAllow;
    }

    public boolean isViewEnabled() {
        return mViewEnabled;
    }
}
