package com.zalvabex.mobilesafaty.mobilesafety.ui.registration;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.dialogs.CheckPaidPromptDialog;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.SubscriptionLangValue;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ELang;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures;
import com.zalvabex.mobilesafaty.mobilesafety.ui.MainActivity;
import com.zalvabex.mobilesafaty.mobilesafety.ui.reglicence.RewardFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionWrapperInterface;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.AnimationButton.EAnimationButtonState;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmResults;

import java.util.concurrent.TimeUnit;

public abstract class BaseSubscriptionViewModel extends BaseObservable implements SubscriptionWrapperInterface {
    private static final String TAG = BaseSubscriptionViewModel.class.getSimpleName();
    public static final int START_INDEX = 0;
    private RegistrationSubscriptionBaseAdapter mRegistrationSubscriptionBaseAdapter;
    private ESubscriptionFeatures selectedFeature;
    private Subscription selectedSubscription;
    private RealmResults<Subscription> listOfAllSubscriptions;
    private UserProfile mUserProfile;
    private BaseActivity act;
    private boolean mAllowTrial;
    private EAnimationButtonState mState;
    private int marginLeftAnim;


    public BaseSubscriptionViewModel(BaseActivity act, UserProfile profile, boolean canUseTrial) {
        // This is called from the constructor, before any subclass field is assigned, so overrides
        // must not read subclass instance fields.
        listOfAllSubscriptions = getSubscriptions();
        this.act = act;
        mUserProfile = profile;
        mAllowTrial = canUseTrial;
        selectedFeature = null;
        // The list must not be empty. When no subscription is marked isDefault, the fallback reads
        // index 0.
        selectedSubscription = listOfAllSubscriptions.where()
                .equalTo("isDefault", true).findFirst();
        if (selectedSubscription == null) {
            selectedSubscription = (listOfAllSubscriptions.get(START_INDEX));
        }

        int index = listOfAllSubscriptions.indexOf(selectedSubscription);
        mRegistrationSubscriptionBaseAdapter = new RegistrationSubscriptionBaseAdapter(listOfAllSubscriptions, index);
        // Picking another subscription collapses any open feature and recomputes the button state.
        // 87 is the selected-feature id that the item binding also uses.
        mRegistrationSubscriptionBaseAdapter.getSelectedIdPublisher().subscribe(s -> {
            selectedSubscription = s;
            selectedFeature = null;
            setState(getTrialVisible() ? EAnimationButtonState.TRIAL_ENABLED : EAnimationButtonState.ENABLED);
            notifyPropertyChanged(88);
            notifyPropertyChanged(87);
            notifyPropertyChanged(112);
            notifyPropertyChanged(83);
        });
        // setState() uses the adapter, so the adapter has to be built before this call.
        setState(getTrialVisible() ? EAnimationButtonState.TRIAL_ENABLED : EAnimationButtonState.ENABLED);
    }

    @Bindable
    public Integer getMarginLeftAnim() {
        return marginLeftAnim;
    }

    public void setMarginLeftAnim(Integer val) {
        marginLeftAnim = val;
        notifyPropertyChanged(58);
    }

    @BindingAdapter(value = {"trial", "subscription", "subscriptionCostState"}, requireAll = true)
    public static void subscriptionCost(TextView view, boolean trial, Subscription s, EAnimationButtonState state) {
        // INVISIBLE keeps the layout space when no price is shown. A language value must exist for
        // the current language.
        if (s != null && state !=null && state.isShowPrice()) {
            SubscriptionLangValue langValue = s.getSubscriptionLangValue().where().equalTo("lang", ELang.getLang()).findFirst();
            String text = langValue.getPrice();
            if (trial) {
                Context context = view.getContext();
                text = String.format(context.getString(R.string.subscription_trial_cost), text);
            }
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        } else {
            view.setVisibility(View.INVISIBLE);
            view.setText("");
        }
    }

    @Bindable
    public String getRewardPrice() {
        // A raw reward of exactly 0 shows the no-reward text instead of a localized price.
        return selectedSubscription.getRewardPriceRaw() == 0.0f ? App.getContext().getString(R.string.no_reward) : getLang().getRewardPrice();
    }

    private SubscriptionLangValue getLang() {
        return selectedSubscription.getSubscriptionLangValue().where().equalTo("lang", ELang.getLang()).findFirst();
    }

    @Bindable
    public boolean getTrialVisible() {
        return mAllowTrial && selectedSubscription.getTrialPeriod() > 0;
    }

    @Bindable
    public String getCompensation() {
        Context context = App.getContext();
        return context.getString(R.string.subscription_reward) + ":";
    }

    @Override
    public void select(ESubscriptionFeatures feature) {
        // Selecting the feature that is already open closes it by setting it to null. Selecting
        // another feature switches to that one.
        if (selectedFeature == feature) {
            selectedFeature = null;
        } else {
            selectedFeature = feature;
        }
        notifyPropertyChanged(87);
    }

    @Bindable
    public ESubscriptionFeatures getSelectedFeature() {
        return selectedFeature;
    }

    public UserProfile getUserProfile() {
        return mUserProfile;
    }

    @Bindable
    public RegistrationSubscriptionBaseAdapter getAdapter() {
        return mRegistrationSubscriptionBaseAdapter;
    }

    @Bindable
    public Subscription getSelectedSubscription() {
        return selectedSubscription;
    }

    public void next(View view) {
        // Enabled states first ask for confirmation. FAIL retries without asking, and any other
        // state ignores the tap.
        switch (mState) {
            case ENABLED:
            case TRIAL_ENABLED:
                sendEventButton();
                showDialog();
                break;
            case FAIL:
                sendEventButton();
                sendActivation();
                break;
        }
    }

    private void sendEventButton() {
        if (isRegistration()) {
            // The trial event also requires the profile to have trial period left, which is
            // stricter than getTrialVisible().
            boolean canUseTrial = mAllowTrial && mUserProfile != null && mUserProfile.getTrialPeriodRemains() > 0 && selectedSubscription != null && selectedSubscription.getTrialPeriod() > 0;
            FirebaseHelper.pushEventStatic(canUseTrial ? FirebaseHelper.ENewAnalyticEvent.BTN_START_TRIAL_SUBS : FirebaseHelper.ENewAnalyticEvent.BTN_START_ACTIVE_SUBS, selectedSubscription.getSysname());
        } else {
            boolean noActive = mUserProfile == null || mUserProfile.getStatus() == null || !mUserProfile.getStatus().isShowStatus();
            FirebaseHelper.pushEventStatic(noActive ? FirebaseHelper.ENewAnalyticEvent.BTN_TURN_ON_SUB : FirebaseHelper.ENewAnalyticEvent.BTN_CHANGE_SUB, selectedSubscription.getSysname());
        }
    }

    public void showDialog() {
        CheckPaidPromptDialog.get(act, getTrialVisible(), isRegistration())
                .filter(b -> b)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        b -> {
                            sendActivation();
                        }
                );
    }

    public void sendActivation() {
        // Locked states ignore repeated taps. IDLE is set first, so the adapter locks before the
        // request starts.
        if (!mState.isLocked()) {
            setState(EAnimationButtonState.IDLE);
            getSubscriptionObservable()
                    .zipWith(Observable.timer(2, TimeUnit.SECONDS), (b, l) -> b)
                    .take(1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            isActivated -> subscriptionActivated(),
                            this::errorSubscriptionActivated);
        }
    }

    private void errorSubscriptionActivated(Throwable throwable) {
        onErrorActivate();
        setState(EAnimationButtonState.FAIL);
    }

    protected abstract void onErrorActivate();

    private void subscriptionActivated() {

        setState(EAnimationButtonState.SUCCESS);
        // SUCCESS stays visible for 2 seconds before goNext().
        Observable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> goNext()
                );
    }

    protected abstract void goNext();

    protected abstract Observable<Boolean> getSubscriptionObservable();

    protected abstract boolean isRegistration();

    public void gotoReward(View v) {
        // The view must be hosted in MainActivity for this cast.
        MainActivity activity = (MainActivity) DeviceStateUtils.getActivity(v);
        activity.replaceFragment(RewardFragment.newInstance(activity), true, true);
    }

    protected abstract RealmResults<Subscription> getSubscriptions();

    public BaseActivity getActivity() {
        return act;
    }

    public void setState(EAnimationButtonState state) {
        mState = state;
        // While the state is locked, the adapter is locked too, so the selected subscription
        // cannot change mid-request.
        mRegistrationSubscriptionBaseAdapter.setLocked(state.isLocked());
        notifyPropertyChanged(90);
    }

    @Bindable
    public EAnimationButtonState getState() {
        return mState;
    }

}
