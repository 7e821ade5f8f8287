/*
 * Runs a two-step phone sign-in screen through data binding. The user first enters a phone number,
 * then a one-time code that arrives by SMS or by a call. doClick leads the number step into
 * doSendCode, which sets stateCode, publishes CODE on the static event subject and requests a code
 * through sendCode. In the code step it sends the code to verification. Countdown streams held in
 * mDisposableTimer gate retries, and counterOfAuthorization switches every request after the first
 * from SMS to call mode. Results leave through emitter (profile plus sync flag) and emitterNottif
 * (error notifications), and clean returns everything to the number step.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.authorization;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalvabex.mobilesafaty.mobilesafety.EErrorMessage;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.request.CountRequestsException;
import com.zalvabex.mobilesafaty.mobilesafety.request.NotificationException;
import com.zalvabex.mobilesafaty.mobilesafety.ui.reglicence.RegLicenseFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.reglicence.RegPolicyFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.C;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceAdmin;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.HardwareInfo;
import com.zalvabex.mobilesafaty.mobilesafety.utils.telephony.VerificationCallHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.ui.Alert;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.SpannedHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.Validator;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.watchers.InstallReffererHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class AuthorizationViewModel extends BaseObservable {
    private final static String TAG = AuthorizationViewModel.class.getSimpleName();
    public static final String STATE_CODE_ID = "STATE_CODE_ID";
    public static final String STATE_TIMER = "STATE_TIMER";
    /**
     * Static, so every instance shares it, and a BehaviorSubject, so a new subscriber at once
     * receives the last step published by doSendCode or clean.
     */
    private final static BehaviorSubject<EStateAuthorization> event = BehaviorSubject.create();
    public static final int CALL_OTP_DIGIT_COUNT = 4;
    public static final int SMS_OTP_DIGIT_COUNT = 8;
    /**
     * Start value for the countdown built by getTimerLong, read by its map step on every tick.
     */
    private static long startTimer = 0;
    /**
     * Zero means the next code request goes by SMS and any positive value means by call;
     * incrementCounter raises it when a countdown completes or a code request is disposed.
     */
    int counterOfAuthorization = 0;
    /**
     * Mode of the most recent request: it picks the code length, the validation pattern, the
     * message text and how sendCode treats the items it receives.
     */
    boolean lastRequestSms = true;
    /**
     * Builds the policy/license link text once; each link's click resolves the hosting activity
     * from the clicked view and replaces the screen with the matching fragment.
     */
    AuthorizationViewModel(Context context) {
        mContext = context;
        spannedString = SpannedHelper.getPolicyLicenseLink(context,
                v -> {
                    BaseActivity activity = (BaseActivity) DeviceStateUtils.getActivity(v);
                    activity.replaceFragment(
                            RegPolicyFragment.newInstance(activity), true);
                }, v -> {
                    BaseActivity activity = (BaseActivity) DeviceStateUtils.getActivity(v);
                    activity.replaceFragment(
                            RegLicenseFragment.newInstance(activity), true);
                });
    }

    @Bindable
    public boolean getLastRequestSms() {
        return lastRequestSms;
    }
    @Bindable
    public boolean getAuthorizationBySms() {
        return counterOfAuthorization == 0;
    }
    @Bindable
    public int getCountOfOTP() {
        return lastRequestSms ? SMS_OTP_DIGIT_COUNT : CALL_OTP_DIGIT_COUNT;
    }

    /**
     * Called when a countdown completes or a code request is disposed, so the next sendCode runs
     * in call mode.
     */
    public void incrementCounter() {
        counterOfAuthorization++;
        notifyPropertyChanged(69);
    }
    public enum EStateAuthorization {
        MSISDN,
        CODE
    }
    public BehaviorSubject<EStateAuthorization> getEventEmmiter() {
        return event;
    }
    private Context mContext;

    /**
     * Long.MIN_VALUE means no countdown since the last clean or call-mode request, 0 means a
     * countdown ended and a retry is allowed, and a positive value is the seconds left.
     */
    private long timer = Long.MIN_VALUE;
    private String phone;
    private String authorizationCode;
    private CharSequence spannedString;
    private Disposable mDisposableTimer;
    private Disposable mDisposableCode;


    /**
     * A BehaviorSubject, so a subscriber that arrives after verification still receives the last
     * profile and sync flag.
     */
    private BehaviorSubject<Pair<UserProfile, Boolean>> emitter = BehaviorSubject.create();
    /**
     * A PublishSubject, so only subscribers present at the moment of an error see the
     * notification.
     */
    private PublishSubject<NotificationException.Notification> emitterNottif = PublishSubject.create();

    private boolean stateCode;
    private boolean timerVisible;

    /**
     * Records a button press in the number step so that checkAdmin can resume sending later.
     */
    private boolean mButtonClicked = false;

    public PublishSubject<NotificationException.Notification> getEmitterNottif() {
        return emitterNottif;
    }

    @Bindable
    public CharSequence getSpannedString() {
        return spannedString;
    }

    @Bindable
    public String getTitle() {
        return !stateCode ?
                mContext.getString(R.string.authorization_header) :
                mContext.getString(R.string.authorization_header_code);
    }

    @Bindable
    public String getMessage() {
        String stringRet;
        if (!stateCode) {
            stringRet = mContext.getString(R.string.authorization_message_msisdn);
        } else {
            if (lastRequestSms) {
                stringRet = String.format(mContext.getString(R.string.authorization_message_code), ValueUtils.formatPhone(phone));
            } else {
                stringRet = mContext.getString(R.string.authorization_message_callcode);
            }
        }
        return stringRet;
    }

    @Bindable
    public String getTimerString() {
        String stringRet;
        if (timer == Long.MIN_VALUE) {
            stringRet = "";
        } else if (timer == 0) {
            // At zero, the repeat-call text shows only when the counter has moved and the last
            // request was a call; otherwise the first-call text is used.
            stringRet = mContext.getString((!getAuthorizationBySms() && !lastRequestSms) ? R.string.af_retry_call : R.string.af_retry_call_first);
        } else {

            // Example: timer 45 with counter 0 formats the existing-call string with "45" in the
            // seconds plural.
            stringRet = String.format(mContext.getString(getAuthorizationBySms() ? R.string.af_call_existing : R.string.af_call_retry), getSufixString(timer));
        }
        return stringRet;
    }
    private String getSufixString(long sec) {
        // Minutes are whole, with the remainder dropped: 125 gives 2 minutes, 59 gives 59 seconds;
        // the threshold reads the field timer, and callers pass that same value.
        return timer >= 60 ? String.format(mContext.getResources().getQuantityString(R.plurals.minute_plurals_2, (int) (sec / 60)), (int) (sec / 60)) :
                String.format(mContext.getResources().getQuantityString(R.plurals.seconds_plurals_2, (int) sec), (int) sec);
    }
    @Bindable
    public Boolean getTimerWork() {
        // Long.MIN_VALUE is negative, so the timer > 0 test already excludes it.
        return (timer != Long.MIN_VALUE) && (timer > 0);
    }
    @Bindable
    public boolean getTimerVisible() {
        return timerVisible;
    }

    @Bindable
    public boolean getRetryEnabled() {
        return timer == 0;
    }

    /**
     * Every call makes the timer visible, and nothing in this class hides it again, which lets
     * sendCode(false) proceed after the first countdown.
     */
    private void setTimer(long timer) {
        this.timer = timer;
        // notify data-binding properties by their generated ids
        notifyPropertyChanged(93);
        notifyPropertyChanged(86);
        notifyPropertyChanged(75);
        notifyPropertyChanged(73);
        timerVisible = true;
        notifyPropertyChanged(61);
    }

    @Bindable
    public Drawable getNavigationIcon() {
        return stateCode ? ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_back_toolbar_24dp) : null;
    }

    @Bindable
    public boolean isButtonEnabled() {
        // In the code step the button is enabled while timer is Long.MIN_VALUE, or when the code
        // matches the pattern for the last request mode.
        return !stateCode ? isValidPhone() :
                (timer == Long.MIN_VALUE) || (Validator.match(lastRequestSms ? C.PatternValid.AUTHORIZATION_SMS : C.PatternValid.AUTHORIZATION_CODE, authorizationCode));
    }

    private boolean isValidPhone() {
        return Validator.match(C.PatternValid.PHONE, phone);
    }

    @Bindable
    public boolean isStateCode() {
        return stateCode;
    }

    @Bindable
    public String getAuthorizationCode() {
        return authorizationCode;
    }

    /**
     * Clearing or filling the code changes whether the button is enabled, hence the notifications.
     */
    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
        notifyPropertyChanged(35);
        notifyPropertyChanged(44);
        log.dt(TAG, "authorization code updated");
    }
    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(44);
    }
    /**
     * In the number step the button requests a code; in the code step it submits the entered code.
     */
    public void doClick(View view) {
        log.dt("doClick", "doClick");
        if (!stateCode) {
            mButtonClicked = true;
            doSendCode(DeviceStateUtils.getActivity(view));
        } else {
            goNext(view);
        }
    }

    private void doSendCode(Activity activity) {
        // Without network the screen stays on the number step and only shows an alert.
        if (!DeviceStateUtils.isInetEnabled(activity)) {
            Alert.show(activity, EErrorMessage.NO_NETWORK);
            return;
        }
        stateCode = true;
        event.onNext(EStateAuthorization.CODE);
        notifyPropertyChanged(75);
        notifyPropertyChanged(44);
        notifyPropertyChanged(85);
        notifyPropertyChanged(59);
        notifyPropertyChanged(103);
        // A code is requested only while timer is Long.MIN_VALUE, so returning to the code step
        // while a countdown is set does not send again.
        if (timer == Long.MIN_VALUE) {
            HardwareInfo.hideKeyboardFrom(activity);
            sendCode(true);
        }
        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticView.VIEW_OTP);
    }

    BehaviorSubject<Pair<UserProfile, Boolean>> getEmitter() {
        return emitter;
    }
    private void goNext(View view) {

        // A null view skips the network check and goes straight to verification.
        if(view != null && !DeviceStateUtils.isInetEnabled(view.getContext())) {
            Alert.show(DeviceStateUtils.getActivity(view), EErrorMessage.NO_NETWORK);
            return;
        }


        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticEvent.NEW_EVENT_OTP_REQUEST);
        // Verification runs on the io scheduler and reports on the main thread; success forwards
        // the pair's second value as the sync flag, and errors go to parseSmsError.
        VerificationCallHelper.verify(mContext, phone, authorizationCode, getLastRequestSms())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userProfilePair -> goNext(userProfilePair.second, userProfilePair.first), e -> parseSmsError(e), () -> {
                });
    }
    private void goNext(UserProfile userProfile, boolean needToSync) {
        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticEvent.NEW_EVENT_OTP_VERIFY);
        // Disposing the code request fires its doOnDispose, which zeroes the timer and raises the
        // counter before the profile is published.
        if (mDisposableTimer != null && !mDisposableTimer.isDisposed()) {
            mDisposableTimer.dispose();
        }
        if (mDisposableCode != null && !mDisposableCode.isDisposed()) {
            mDisposableCode.dispose();
        }

        InstallReffererHelper.appsFlyEventOTP(userProfile.getMsisdn());
        emitter.onNext(new Pair<>(userProfile, needToSync));
    }

    /**
     * Disposing first lets the doOnDispose callbacks run; timer is then reset to Long.MIN_VALUE,
     * overriding their zero. counterOfAuthorization and lastRequestSms are left as they are, so
     * later requests stay in call mode.
     */
    public void clean() {
        ValueUtils.undisposeAll(mDisposableCode, mDisposableTimer);
        authorizationCode = "";
        phone = "";
        stateCode = false;
        event.onNext(EStateAuthorization.MSISDN);
        timer = Long.MIN_VALUE;
        notifyChange();
        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticView.VIEW_MSSDN);
    }
    /**
     * Отправка или повторная отправка кода
     */
    public void sendCode(Boolean force) {
        // Returns while a countdown is running; without force it also returns until a timer has
        // been shown once. Example: clickSubmit at timer 0 after a countdown proceeds.
        if (timer > 0 || (!force && !getTimerVisible())) {
            return;
        }
        if (mDisposableTimer != null && !mDisposableTimer.isDisposed()) {
            mDisposableTimer.dispose();
        }
        // The mode is about to change, and SMS codes have 8 digits against 4 for calls, so any
        // earlier code is cleared.
        if (lastRequestSms != getAuthorizationBySms()) {
            setAuthorizationCode("");
        }
        lastRequestSms = getAuthorizationBySms();
        notifyPropertyChanged(103);
        notifyPropertyChanged(51);
        // In SMS mode the countdown starts as soon as the request is subscribed; in call mode
        // timer goes to Long.MIN_VALUE, which enables the button, and the countdown waits for an
        // item.
        mDisposableCode = VerificationCallHelper.getObservable(mContext, phone, getAuthorizationBySms())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    if (lastRequestSms) {
                        setTimerDireclty();
                    } else {
                        setTimer(Long.MIN_VALUE);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(() -> {
                    setTimer(0);
                    incrementCounter();
                })
                .subscribe(code -> {
                    // In call mode an item marks a placed call and starts the countdown; in SMS
                    // mode the item is the code itself and fills the field.
                    if (!lastRequestSms) {
                        setTimerDireclty();
                    } else {
                        setAuthorizationCode(code);
                    }
                }, e -> parseSmsError(e), () -> {
                });
    }

    /**
     * Shows 30 at once, then the stream sets 29 down to 0 one second apart; on completion the
     * counter moves so the retry is a call.
     */
    private void setTimerDireclty() {
        setTimer(30);
        mDisposableTimer = getTimerObservable()
                .doOnDispose(() -> setTimer(0))
                .subscribe(tick -> setTimer(tick), e -> log.et(TAG, e), () -> {
                    setTimer(0);
                    incrementCounter();
                });
    }
    /**
     * Example: timer 10 takes ticks 0..9, and the map turns them into 9 down to 0.
     */
    private static Observable<Long> getTimerLong(long timer) {
        startTimer = timer;
        return Observable.interval(1, TimeUnit.SECONDS).take(timer).map(tick -> {
            return (startTimer - tick) - 1;
        });
    }
    private static Observable<Long> getTimerObservable() {
        // Thirty ticks mapped to 29 down to 0.
        return Observable.interval(1, TimeUnit.SECONDS).take(30).map(tick -> (30 - tick) - 1);
    }

    private void parseSmsError(Throwable e) {
        log.dt(TAG, "exception: %s", ExceptionUtils.getStackTrace(e));
        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticEvent.NEW_EVENT_OTP_ERROR);

        // A rate-limit error keeps the entered code and runs a countdown for the seconds the
        // exception carries.
        if (e != null && e instanceof CountRequestsException) {
            setTimerLong(((CountRequestsException) e).getSeconds());
        } else {
            setAuthorizationCode("");
            if (e != null && e instanceof NotificationException) {
                NotificationException exception = (NotificationException) e;
                // A notification error resets the screen through clean; Block and BlackList are
                // passed on as they are, and any other kind is reported as Block.
                switch (exception.getNotification()) {
                    case Block:
                    case BlackList:
                        clean();
                        emitterNottif.onNext(exception.getNotification());
                        break;
                    default:
                        clean();
                        emitterNottif.onNext(NotificationException.Notification.Block);
                }
            } else {
                // Any other throwable is reported as Block, with no reset to the number step.
                emitterNottif.onNext(NotificationException.Notification.Block);
            }
        }
    }

    private void setTimerLong(long timer) {
        // The previous countdown is disposed first; its doOnDispose briefly sets the timer to 0.
        ValueUtils.undisposeAll(mDisposableTimer);
        mDisposableTimer = getTimerLong(timer)
                .doOnDispose(() -> {
                    setTimer(0);
                    log.dt(TAG, "timer compleate");
                })
                .subscribe(tick -> setTimer(tick), e -> log.et(TAG, e), () -> {
                    setTimer(0);
                    incrementCounter();
                    log.dt(TAG, "timer compleate");
                });
    }
    void checkAdmin(Activity activity) {
        // Sending resumes only while still in the number step, after a button press, and once
        // device admin is active.
        if (!stateCode && mButtonClicked && DeviceAdmin.isAdmin(mContext)) {
            doSendCode(activity);
        }
    }

    @SuppressWarnings("unused")
    private void nextFragment(BaseActivity activity) {
        activity.replaceFragment(AuthorizationFragment.newInstance(activity.getSupportFragmentManager()));
    }

    public void clickSubmit(View v) {
        // sendCode(false) proceeds only after a timer has been shown and has run out.
        if (isValidPhone())
            sendCode(false);
    }

    public boolean backPressed() {
        boolean consumed = false;
        // In the code step, back is consumed and returns the screen to the number step; otherwise
        // the caller handles it.
        if (stateCode) {
            clean();
            consumed = true;
        }
        return consumed;
    }

    // saving state
    public void saveToBundle(Bundle l_Bundle) {

        // Only the step is saved; phone, code and timer are not stored.
        l_Bundle.putBoolean(STATE_CODE_ID, stateCode);

        log.dt(TAG, "saveToBundle " + STATE_CODE_ID + " >>> %b", stateCode);
    }

    // restoring saved state
    public void restoreFromBundle(Bundle savedInstanceState) {
        log.dt(TAG, "restoreFromBundle");
        // Restoring the step refreshes all bindings but publishes nothing on the event subject;
        // the key is removed so the same bundle cannot restore it a second time.
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_CODE_ID)) {
            stateCode = savedInstanceState.getBoolean(STATE_CODE_ID);
            log.dt(TAG, "restoreFromBundle " + STATE_CODE_ID + " >>> %b", stateCode);
            notifyChange();
            savedInstanceState.remove(STATE_CODE_ID);
        }
    }

}
