/*
 * Maps each activation state to what a status screen shows for it: a title string, two thank-you
 * strings, a button label, a pulse colour, a shield icon, and whether protection counts as
 * working. NONE, NEED_TO_ACTIVATE and SMS_SENDED carry identical yellow resources, so anything
 * rendered from these values looks the same for all three. Only ACTIVATED reports isWork as true.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity.enums;

import androidx.core.content.ContextCompat;

import ua.ixrorex.mbezpeka.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;

public enum EActivationState {
    NONE(R.string.wait_activation, R.string.thanks_wait, R.string.thanks_wait2, R.string.retry_send, R.color.yellow_trasparent, R.drawable.ic_shield_yellow, false),
    NEED_TO_ACTIVATE(R.string.wait_activation, R.string.thanks_wait, R.string.thanks_wait2, R.string.retry_send, R.color.yellow_trasparent, R.drawable.ic_shield_yellow, false),
    SMS_SENDED(R.string.wait_activation, R.string.thanks_wait, R.string.thanks_wait2, R.string.retry_send, R.color.yellow_trasparent, R.drawable.ic_shield_yellow, false),
    ACTIVATED(R.string.protected_activation, R.string.thanks_succes, R.string.thanks_succes2, R.string.config_logo_text, R.color.main_green, R.drawable.ic_shield_green, true),
    FAILTURE(R.string.error_activation, R.string.thanks_reject, R.string.thanks_reject2, R.string.stop_app, R.color.bg_color2_pulsar, R.drawable.ic_shield_red, false),;

    private int mId;
    private int mIdThanks;
    private int mIdThanks2;
    private int mIdThanksBtn;
    private int mPulsatorColor;
    private int mPulsatorIcon;

    private boolean mIsWork;

    EActivationState(int id, int idThanks, int idThanks2, int idThanksBtn, int pulsatorColor, int pulsatorIcon, boolean isWork) {
        mId = id;
        mIdThanks = idThanks;
        mIdThanks2 = idThanks2;
        mIdThanksBtn = idThanksBtn;
        mPulsatorColor = pulsatorColor;
        mPulsatorIcon = pulsatorIcon;
        mIsWork = isWork;
    }

    /**
     * Unlike the other getters, this one does not return the stored resource id. It resolves the
     * colour resource into a packed ARGB int through the application context from App, on every
     * call.
     */
    public int getPulsatorColor() {
        return ContextCompat.getColor(App.Companion.getAppContext(), mPulsatorColor);
    }

    public int getPulsatorIcon() {
        return mPulsatorIcon;
    }

    public int getResId() {
        return mId;
    }

    public int getIdThanks() {
        return mIdThanks;
    }

    public int getIdThanks2() {
        return mIdThanks2;
    }

    /**
     * Each enum constant is a single shared instance, so a value set here is seen by every later
     * reader of that constant for the rest of the process.
     */
    public void setIdThanks2(int idThanks2) {
        mIdThanks2 = idThanks2;
    }

    public int getIdThanksBtn() {
        return mIdThanksBtn;
    }

    public boolean isWork() {
        return mIsWork;
    }
}
