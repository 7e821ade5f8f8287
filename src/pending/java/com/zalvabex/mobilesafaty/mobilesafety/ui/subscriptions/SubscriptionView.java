/*
 * A card showing one subscription, with its localized title, description, price, reward and
 * feature rows, plus a button that activates or switches to it. The no-argument init runs from
 * every constructor and binds the child views. The public init must follow before the card is
 * usable, because it fills the data and wires the listeners. A PublishSubject shared between cards
 * carries the id of the subscription being activated, or 0 when none is, so clicks are ignored
 * while any card's request is running. An activation goes through sendActivation and ends in
 * either subs or err, and both publish 0 again.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.EErrorMessage;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.dialogs.CheckPaidPromptDialog;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.SubscriptionLangValue;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ELang;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EStatus;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures;
import com.zalvabex.mobilesafaty.mobilesafety.request.NotificationException;
import com.zalvabex.mobilesafaty.mobilesafety.ui.MainActivity;
import com.zalvabex.mobilesafaty.mobilesafety.ui.authorization_error.AuthorizationErrorFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.registration.OnSelectSubscriptions;
import com.zalvabex.mobilesafaty.mobilesafety.ui.registration.RegistrationFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.reglicence.RewardFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.AnimationButton;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.ui.Alert;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SubscriptionView extends LinearLayout {

    private final static String TAG = SubscriptionView.class.getSimpleName();

    private AnimationButton mButton;
    private TextView mTvTitle;
    /**
     * Replaced in init by the ViewFeachSubscription rows found anywhere in the inflated layout.
     */
    private List<ViewFeachSubscription> mFeatures = new ArrayList<>();
    private TextView mTvDescriptions;
    private TextView mTvCostVal;
    private TextView mTvRewardVal;
    private TextView mTvReward;
    private TextView mTvMore;

    private OnSelectSubscriptions mOnBack;
    private UserProfile mUserProfile;
    private boolean mFromRegister;
    private PublishSubject<Long> mSubjectIdle;
    /**
     * Last id received from the shared subject. A value above 0 means some card's activation is in
     * progress.
     */
    private long mWorkSubscription = 0;
    private Subscription mSubscription;
    private Disposable mUserProfileDisposable;
    private Disposable mDisposable;
    private Disposable mDisposableTimer;
    private View.OnClickListener mRewardClickListener;

    /**
     * Compared with the raw reward price: exactly zero means the subscription has no reward.
     */
    public final static float NILLF = 0.f;
    private ViewGroup parent;
    /**
     * Whether feature details are expanded. It starts false and is flipped by the "more" link.
     */
    private boolean more;

    public SubscriptionView(Context context) {
        super(context);
        init();
    }

    public SubscriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SubscriptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With a non-null root, inflate attaches the layout to this view and returns the root, so
        // parent is this card itself.
        parent = (ViewGroup) inflater.inflate(R.layout.item_subscription, this);

        mTvTitle = parent.findViewById(R.id.tv_title);
        mButton = parent.findViewById(R.id.btn_change);
        mTvDescriptions = parent.findViewById(R.id.tv_description);
        mTvCostVal = parent.findViewById(R.id.tv_subscription_cost_val);
        mTvRewardVal = parent.findViewById(R.id.tv_subscription_reward_val);
        mTvReward = parent.findViewById(R.id.tv_subscription_reward);
        mTvMore = parent.findViewById(R.id.tv_more);

        mFeatures = ValueUtils.getViewsByType(parent, ViewFeachSubscription.class);
    }

    public void init(Subscription subscription, final OnSelectSubscriptions onBack, UserProfile userProfile, boolean fromRegister, PublishSubject<Long> subjectIdle, boolean allowTrial) {
        mSubjectIdle = subjectIdle;
        // Every card sharing the subject records each published id, its own included. This is what
        // blocks clicks during any activation.
        mSubjectIdle.subscribe(aLong -> mWorkSubscription = aLong);
        mOnBack = onBack;
        mUserProfile = userProfile;
        mFromRegister = fromRegister;
        mButton.setTag(subscription.getId());
        mSubscription = subscription;

        // Picks the name, description and prices for the current app language from the
        // subscription's localized values.
        SubscriptionLangValue value = subscription.getSubscriptionLangValue()
                .where()
                .equalTo("lang", ELang.getLang())
                .findFirst();

        mTvTitle.setText(value.getName());

        final List<ESubscriptionFeatures> features =  ESubscriptionFeatures.getBySubscription(subscription);

        // Every feature constant has a row whose view id is s.id. Features included in this
        // subscription get full alpha and the rest are dimmed, so all rows are shown either way.
        Stream.of(ESubscriptionFeatures.values())
                .forEach(s -> {
                            ViewFeachSubscription view = parent.findViewById(s.id);
                            view.setFeature(App.getContext().getString(s.textRes), App.getContext().getString(s.textDetailsRes), features.contains(s));
                        }
                );


        UserProfile profile = Auth.get().getUserProfile();
        // The card is active when the signed-in profile is on this subscription and its status is
        // not inactive. The button then starts DISABLED so the current plan cannot be chosen
        // again.
        boolean active = profile != null && profile.getSubscriptionId() == subscription.getId() && EStatus.STATUS_INACTIVE != profile.getStatus();
        mRewardClickListener = v -> {
            final MainActivity act = (MainActivity) DeviceStateUtils.getActivity(v);
            act.replaceFragment(RewardFragment.newInstance(act), true, true);
        };
        mTvReward.setOnClickListener(mRewardClickListener);

        mButton.init(active ? AnimationButton.EAnimationButtonState.DISABLED : AnimationButton.EAnimationButtonState.ENABLED);
        mTvTitle.setText(value.getName());
        mTvDescriptions.setText(value.getDescription());
        mTvCostVal.setText(value.getPrice());

        // A raw reward price of 0 shows the "no reward" string. Any other value shows the
        // localized reward price text.
        final String rewardVal = subscription.getRewardPriceRaw() == NILLF ? App.getContext().getString(R.string.no_reward) : value.getRewardPrice();
        mTvRewardVal.setText(rewardVal);

        // Each tap toggles between expanded and collapsed. The first tap sets more to true,
        // relabels the link "less" and reveals details on every feature row.
        mTvMore.setOnClickListener(v -> {
            more = !more;
            mTvMore.setText(more ? R.string.less : R.string.more);
            Stream.of(mFeatures).forEach(f -> f.setDetails(more));
        });

        // Reacts when the button finishes a transition. Reaching IDLE starts the request, and
        // reaching DISABLED hands this subscription back to the caller, for example after a
        // successful change.
        mButton.getNotifyEnd().subscribe(state -> {
            switch (state) {
                case IDLE:
                    sendActivation();
                    break;

                case DISABLED:
                    if (null != mOnBack) {
                        mOnBack.onSelectSubscription(mSubscription);
                    }
                    break;
            }

        }, e -> log.et(TAG, e));

        // ENABLED and FAIL clicks are ignored while any activation is running. When coming from
        // registration, a confirmation dialog is shown first. It is offered as a trial only when
        // the subscription has a trial period above 0 and trials are allowed, and the request
        // proceeds only if the dialog returns true. FAIL clicks retry directly.
        mButton.setOnClickListener(v -> {
            switch (mButton.getSavedState()) {

                case ENABLED:
                    if (mWorkSubscription > 0)
                        return;

                    if (fromRegister) {
                        CheckPaidPromptDialog.get(getContext(), mSubscription.getTrialPeriod() > 0 && allowTrial)
                                .filter(res -> res)
                                .subscribe(res -> mButton.changeState(AnimationButton.EAnimationButtonState.IDLE));

                    } else {
                        mButton.changeState(AnimationButton.EAnimationButtonState.IDLE);
                    }

                    break;

                case FAIL:
                    if (mWorkSubscription > 0)
                        return;

                    mButton.changeState(AnimationButton.EAnimationButtonState.IDLE);
                    break;
            }
        });
    }

    private void sendActivation() {

        // Publishing this id locks the buttons of all cards sharing the subject until 0 is
        // published again.
        mSubjectIdle.onNext(mSubscription.getId());

        MainActivity activity = (MainActivity) DeviceStateUtils.getActivity(this);
        // Without network, the lock is released and the button goes to FAIL without any request
        // being made.
        if (!DeviceStateUtils.isInetEnabled(activity)) {
            Alert.show(activity, EErrorMessage.NO_NETWORK);
            mSubjectIdle.onNext((long) 0);
            mButton.changeState(AnimationButton.EAnimationButtonState.FAIL);
            return;
        }

        // The request result is delivered no earlier than 2 seconds; after 5 seconds it counts as timed out
        mDisposable = Observable
                .timer(2, TimeUnit.SECONDS)
                .zipWith(getActivationObservable(activity), (aLong, aBoolean) -> aBoolean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> subs(activity), e -> err(activity, e));
        // Runs in parallel with the request. If it fires first, the request is disposed and
        // handled as a TimeoutException. subs and err dispose this timer, so it cannot fire after
        // either has finished.
        mDisposableTimer = Observable.timer(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                   ValueUtils.undisposeAll(mDisposable);
                    err(activity, new TimeoutException("Timeout"));
                });
    }

    /**
     * Success handler; the boolean from the request is not inspected here.
     */
    private void subs(MainActivity activity) {

        ValueUtils.undisposeAll(mDisposableTimer);

        mSubjectIdle.onNext((long) 0);
        // During registration, the chosen subscription is stored on the profile and the
        // registration screen opens. Completing the subject stops further id updates for every
        // card listening to it.
        if (mFromRegister) {
            mUserProfile.setSubscriptionId(mSubscription.getId());
            activity.replaceFragment(RegistrationFragment.newInstance(activity.getSupportFragmentManager(), mUserProfile));
            mSubjectIdle.onComplete();
        } else {
            ValueUtils.undisposeAll(mUserProfileDisposable);
            // Outside registration, the profile is reloaded and stored in Auth before the button
            // turns DISABLED. That transition then triggers mOnBack through the notify-end
            // subscription. Errors from this reload are swallowed and the button keeps its current
            // state.
            mUserProfileDisposable = App.getAppRxHelpers(getContext()).getApiObservables()
                    .getUserProfileRegistration()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res -> {
                        Auth.get().setUserProfile(res);
                        if (mButton != null) {
                            mButton.changeState(AnimationButton.EAnimationButtonState.DISABLED);
                        }
                    }, e -> {
                    });
        }
    }

    /**
     * Failure handler for request errors and the timeout. It releases the lock and shows FAIL so
     * the user can retry.
     */
    private void err(MainActivity activity, Throwable e) {
        ValueUtils.undisposeAll(mDisposableTimer);
        mSubjectIdle.onNext((long) 0);
        mButton.changeState(AnimationButton.EAnimationButtonState.FAIL);
        if (mFromRegister) {
            // Only during registration: errors other than an unknown host or a timeout open the
            // authorization error screen with the BlackList notification.
            if (!(e instanceof UnknownHostException) && !(e instanceof TimeoutException)) {
                try {
                    activity.replaceFragment(AuthorizationErrorFragment.newInstance(activity.getSupportFragmentManager(), NotificationException.Notification.BlackList), true);
                } catch (Exception ex) {
                    log.et(TAG, ex);
                }
            }
        }
    }

    /**
     * Registration, or a signed-in profile whose status is inactive, calls activate. An existing
     * active user calls change. Both calls use the uuid of the profile passed to init.
     */
    private Observable<Boolean> getActivationObservable(MainActivity activity) {
        if (mFromRegister || Auth.get().getUserProfile().getStatus() == EStatus.STATUS_INACTIVE) {
            return App.getAppRxHelpers(activity)
                    .getApiObservables()
                    .subscriptionsActivate(mUserProfile.getUuid(), mSubscription.getId());
        } else {
            return App.getAppRxHelpers(activity)
                    .getApiObservables()
                    .subscriptionsChange(mUserProfile.getUuid(), mSubscription.getId());
        }
    }
}
