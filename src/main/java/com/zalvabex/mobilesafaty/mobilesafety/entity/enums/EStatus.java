/*
 * Maps each subscription status, as read by Gson from the strings "active", "trial",
 * "deactivated", "hold" and "sync", to a numeric id, a state flag, four display flags and a label
 * string resource. Callers holding only the numeric id reach a constant's data through the two
 * static lookups. Both lookups scan values() in order.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity.enums;

import com.google.gson.annotations.SerializedName;
import com.zalvabex.mobilesafaty.mobilesafety.R;

public enum EStatus {
    /**
     * Constructor arguments run id, state, showTrial, showStatus, showSubs, showDescHome,
     * statusRes. STATUS_TRIAL is the only constant with showTrial set, and STATUS_SYNC has every
     * flag false. ACTIVE and TRIAL share one label, and so do HOLD and SYNC.
     */
    @SerializedName("active")       STATUS_ACTIVE(1, true, false, true, true, true, R.string.status_active),
    @SerializedName("trial")        STATUS_TRIAL(2, true, true, true, true, false, R.string.status_active),
    @SerializedName("deactivated")  STATUS_INACTIVE(3, true, false, false, true, true, R.string.status_deactive),
    @SerializedName("hold")         STATUS_HOLD(4, true, false, true, true, false, R.string.status_hold),
    @SerializedName("sync")         STATUS_SYNC(5, false, false, false, false, false, R.string.status_hold);

    private int mId;
    private boolean mState;
    private int mStatusRes;
    private boolean mShowTrial;
    private boolean mShowStatus;
    private boolean mShowSubs;
    private boolean mShowDescHome;

    EStatus(int id, boolean state, boolean showTrial, boolean showStatus, boolean showSubs, boolean showDescHome, int statusRes) {
        mId = id;
        mState = state;
        mShowTrial = showTrial;
        mShowStatus = showStatus;
        mShowSubs = showSubs;
        mShowDescHome = showDescHome;
        mStatusRes = statusRes;
    }

    /**
     * Returns the numeric status id (1 to 5 for the declared constants), the same value the static
     * lookups match on.
     */
    public int getResId() {
        return mId;
    }

    /**
     * Any id matching no constant, such as 0 or 6, yields false, the same answer STATUS_SYNC (id
     * 5) gives.
     */
    public static boolean getStateById(int id) {
        for (EStatus status : EStatus.values())
            if (status.mId == id)
                return status.mState;
        return false;
    }

    public boolean isStateShowSubscription() {
        return mState;
    }

    public boolean isShowTrial() {
        return mShowTrial;
    }

    public boolean isShowStatus() {
        return mShowStatus;
    }

    public boolean isShowSubs() {
        return mShowSubs;
    }

    public boolean isShowDescHome() {
        return mShowDescHome;
    }

    public int getStatusRes() {
        return mStatusRes;
    }

    public boolean isState() {
        return mState;
    }

    /**
     * An unmatched id falls back to STATUS_SYNC rather than null, so callers get all-false flags
     * instead of having to null-check.
     */
    public static EStatus getStateEnumById(int id) {
        for (EStatus status : EStatus.values())
            if (status.mId == id)
                return status;
        return STATUS_SYNC;
    }
}
