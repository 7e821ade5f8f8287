/*
 * Backs the registration and login form through data binding, holding the user profile, the
 * password and a RegAllowError built from both. The constructor fills in a default additional data
 * type, notes whether the profile already exists (login rather than registration), works out the
 * freemium flag and clears a freemium subscription when freemium is not allowed. validate runs the
 * checks and calls sendRegistration only on valid input. On a successful response the profile is
 * stored in Auth, follow-up work is triggered and NextSettings is fired through OnEvent. onSave
 * writes the password and profile into a Bundle as JSON.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.registration;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.application.service.ForegroundTimerService;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Password;
import com.zalvabex.mobilesafaty.mobilesafety.entity.RegAllowError;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EAdditionalDataType;
import com.zalvabex.mobilesafaty.mobilesafety.request.SendHelper;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments.IFragmentSaveState;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.preference.FirstStart;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.HardwareInfo;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.watchers.InstallReffererHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RegistrationViewModel extends BaseObservable implements IFragmentSaveState {
    private static final String TAG = RegistrationViewModel.class.getSimpleName();
    /**
     * Bundle keys used by onSave for the JSON of the password and the profile.
     */
    public static final String B_REG_PASSWORD = "B_REG_PASSWORD";
    public static final String B_REGISTER_DATA = "B_REGISTER_DATA";

    private Context mContext;

    private UserProfile data;
    /**
     * Fixed at construction, so the analytics event chosen after a successful response reflects
     * whether the profile existed when the form opened.
     */
    private final boolean mSevedRegTypeLogin;
    private Password password;
    private final RegAllowError mRegAllowError;
    private boolean freemium;

    private OnEvent mOnEvent;
    /**
     * Read by getPasswordErrBlockVisible; set through passwordFocus.
     */
    private boolean mPasswordFocus = false;

    public RegistrationViewModel(Context context, UserProfile profile, OnEvent event, Password password) {
        mContext = context;
        data = profile;
        if (null != data){
            // A missing or None additional data type is replaced with Email before anything reads
            // it.
            if (data.getAdditionalDataType() == EAdditionalDataType.None || data.getAdditionalDataType() == null){
                data.setAdditionalDataType(EAdditionalDataType.Email);
            }
        }
        mSevedRegTypeLogin = (null != data && data.isExists());
        // A null password is replaced with an empty Password, so the rest of the class can use it
        // without null checks.
        this.password = password==null? new Password() : password;
        mRegAllowError = new RegAllowError(data, this.password);
        // Freemium holds only when both the profile and the current Auth allow it; profile must be
        // non-null here.
        freemium = profile.isAllowFreemium() && Auth.get().isFreemium();
        mOnEvent = event;
        // A chosen subscription that is freemium while freemium is off gets id -1, and the profile
        // is notified so bound views drop the selection.
        if (data.getSubscriptionId() > 0 && data.getSubscription(mContext).isFreemium() && !freemium) {
            data.setSubscriptionId(-1L);
            data.notifyPropertyChanged(29);
        }
    }

    public void passwordFocus(boolean focus) {
        mPasswordFocus = focus;
        notifyPropertyChanged(90);
    }

    @Override
    public void onSave(Bundle bundle) {
        bundle.putString(B_REG_PASSWORD, new Gson().toJson(password));
        bundle.putString(B_REGISTER_DATA, new Gson().toJson(data));
    }

    @Bindable
    public Password getPassword() {
        return password;
    }

    @Bindable
    public String getRegistrationMessage() {
        // Order matters: an existing profile always gets the login message, even when freemium is
        // true.
        try {
            int message;
            if (data.isExists()) {
                message = R.string.registerMessageLogin;
            } else if (freemium) {
                message = R.string.registerMessageFreemium;
            } else {
                message = R.string.registerMessageRegister;
            }
            return mContext.getString(message);
        } catch (Exception e) {
            log.et(TAG, e);
        }
        return "";
    }

    @Bindable
    public boolean isFreemium() {
        return freemium;
    }

    public UserProfile getData() {
        return data;
    }

    public RegAllowError getRegAllowError() {
        return mRegAllowError;
    }

    public void validate(View view) {

        // Every RegAllowError flag is set before the checks run.
        mRegAllowError.setAll(true);

        data.checkValid();
        password.checkValid();

        notifyPropertyChanged(90);
        log.dt(TAG, "getValid >>> %b // isExists >>> %b // getValid password >>> %b", data.getValid(), data.isExists(), password.getValid());

        // A new user is sent only when both profile and password are valid; for an existing
        // profile the password check is skipped, so an invalid password does not block it.
        if (data.getValid() && (data.isExists() || password.getValid())) {
            sendRegistration(view);
        }
    }

    public void onSecretQuestionSelect(View view) {
        if (null != mOnEvent)
            mOnEvent.onEvent(Event.SelectQuestionDialog);
    }

    private void sendRegistration(View view) {
        // Captured before the request; the map step writes it into the returned profile, so the
        // stored profile keeps the subscription chosen on the form whatever id the server sends
        // back.
        long selSubId = data.getSubscriptionId();
        HardwareInfo.HardwareInfoDetails hI = new HardwareInfo.HardwareInfoDetails();

        Bundle bData = ValueUtils.objectToBundle(data);
        bData.putString("Subscription_SystemName", data.getSubscription(mContext).getSysname());
        FirebaseHelper.pushEventStatic(mContext, "Event", "Registration_Request", bData);

        Disposable d = App.getAppRxHelpers(view.getContext()).getApiObservables()
            .postUserProfileRegistration(data.getUuid(), data, hI, password)
            .map(userProfile -> {
                userProfile.setSubscriptionId(selSubId);
                return userProfile;
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(pR -> {
                // With no listener the response is dropped and nothing is stored or activated.
                if (null == mOnEvent)
                    return;

                FirebaseHelper.pushEventStatic(mContext, "Event", "Registration_Response", ValueUtils.objectToBundle(pR));

                InstallReffererHelper.appsFlyEventRegistration(pR.getMsisdn());
                // Auth is activated, given the new profile and saved before the config send and
                // the timer, which come after the save.
                Auth.activate();
                Auth.get().setUserProfile(pR);
                Auth.get().save();
                SendHelper.sendConfig();
                ForegroundTimerService.pushNext();
                // After the first save the stored profile's additional data type becomes All, and
                // it is saved again.
                Auth.get().getUserProfile().setAdditionalDataType(EAdditionalDataType.All);
                Auth.get().save();
                FirstStart.get().setFirst("key_start_settings", false);

                FirebaseHelper.ENewAnalyticEvent eventType = mSevedRegTypeLogin ?
                        FirebaseHelper.ENewAnalyticEvent.NEW_EVENT_LOGIN :
                        FirebaseHelper.ENewAnalyticEvent.NEW_EVENT_REGISTRATION;
                FirebaseHelper.pushEventStatic(eventType);
                mOnEvent.onEvent(Event.NextSettings);
            }, th -> {
                // Failures are only logged; no event is fired, so the form stays where it is.
                log.et(TAG, th);
            }, () -> {
                //заканчиваем работу
            });
        // The request is tied to the view that started it: once that view detaches, the
        // subscription is disposed and the listener removes itself, so each call leaves no
        // listener behind.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                d.dispose();
            }
        });
    }

    public Drawable getPasswordHelperIcon(boolean passErr, boolean freemiumChecked) {
        // Picks the hint icon for the two flags through EPasswordHintDrawable.getResFromVal.
        return ContextCompat.getDrawable(App.getContext(), EPasswordHintDrawable.getResFromVal(passErr, freemiumChecked));
    }

    @Bindable
    public int getPasswordErrBlockVisible(){
        // subsOk is false only for an existing profile without freemium; for example an existing
        // non-freemium user never sees the block, whatever the password state.
        boolean subsOk = !(data.isExists() && !isFreemium());
        boolean passErr = mRegAllowError.getAe_password() && password.getPassErr();
        boolean passFocused = mPasswordFocus;
        return (subsOk && (passErr || passFocused))? View.VISIBLE : View.GONE;
    }

    public enum Event {SelectSubscriptionDialog, SelectQuestionDialog, NextSettings}

    interface OnEvent {
        void onEvent(Event event);
    }

    /**
     * Maps each pair of flags (red for a password error, apply for freemium checked) to a hint
     * icon.
     */
    enum EPasswordHintDrawable {
        GREY_DOT(R.drawable.ic_pass_err, false, false),
        GREY_APPLY(R.drawable.ic_pass_ok, false, true),
        RED_DOT(R.drawable.ic_pass_err_red, true, false),
        RED_APPLY(R.drawable.ic_pass_ok_red, true, true);

        int mRes;
        boolean mRed;
        boolean mApply;

        EPasswordHintDrawable(int res, boolean red, boolean apply) {
            mRes = res;
            mRed = red;
            mApply = apply;
        }

        /**
         * The four constants cover every combination of the two flags, so get always finds one;
         * passErr true with freemiumChecked false yields RED_DOT's resource.
         */
        public static int getResFromVal(boolean passErr, boolean freemiumChecked) {
            return Stream.of(EPasswordHintDrawable.values())
                    .filter(p -> p.mRed == passErr)
                    .filter(p -> p.mApply == freemiumChecked)
                    .findFirst()
                    .get()
                    .mRes;
        }
    }
}
