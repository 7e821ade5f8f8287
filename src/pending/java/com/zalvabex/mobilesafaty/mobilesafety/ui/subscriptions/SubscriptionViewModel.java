/*
 * Subscription-change flow built on BaseSubscriptionViewModel, flagged as not a registration. It
 * supplies the candidate subscriptions: all active non-freemium ones for deactivated users,
 * otherwise upgrades filtered by the current subscription's weight. It also supplies the API call
 * that changes the subscription. After a successful change it pushes an analytics event, fetches
 * the fresh profile, merges it into Auth and saves it, then pops one back-stack entry. A failure
 * of the change request only pushes an error event.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EStatus;
import com.zalvabex.mobilesafaty.mobilesafety.repository.Repository;
import com.zalvabex.mobilesafaty.mobilesafety.ui.registration.BaseSubscriptionViewModel;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmResults;

public class SubscriptionViewModel extends BaseSubscriptionViewModel {

    private static final String TAG = SubscriptionViewModel.class.getSimpleName();

    public SubscriptionViewModel(BaseActivity activity) {
        // Binds to the profile that is signed in at construction time.
        super(activity, Auth.get().getUserProfile(), false);
    }

    @Override
    protected RealmResults<Subscription> getSubscriptions() {
        boolean isDeactive = EStatus.isDeactive();
        Repository repository = App.getAppRxHelpers(App.getContext()).getRepository();
        return isDeactive ? repository.getSubscriptionsActiveNotFreemium() :
                repository.getSubscriptionsUpgrade(Auth.getSubscription(App.getContext()).getWeight());
    }

    @Override
    protected Observable<Boolean> getSubscriptionObservable() {
        // Sends the profile uuid together with the id of the subscription currently selected in
        // the base model.
        return App.getAppRxHelpers(App.getContext()).getApiObservables()
                .subscriptionsChange(getUserProfile().getUuid(), getSelectedSubscription().getId());
    }

    @Override
    protected boolean isRegistration() {
        return false;
    }

    @Override
    protected void onErrorActivate() {
        FirebaseHelper.pushEventStatic(
                FirebaseHelper.ENewAnalyticEvent.NEW_SEND_ERR_CHANGED_SUBSCRIPTION);
    }

    @Override
    protected void goNext() {
        // The success event is pushed before the profile refresh, so it is logged even if the
        // refresh fails.
        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticEvent.NEW_SEND_CHANGED_SUBSCRIPTION);
        // The profile request runs on the io scheduler, and its result is applied on the main
        // thread, where fragment transactions are allowed.
        App.getAppRxHelpers(App.getContext())
                .getApiObservables()
                .getUserProfileRegistration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userProfile -> {
                    log.dt(TAG, "subscription_changed");
                    // The stored profile is updated in place and then persisted through Auth.
                    Auth.get().getUserProfile().updateAll(userProfile);
                    Auth.get().save();
                    // The pop happens only when the activity is still attached and has a
                    // back-stack entry to return to.
                    if (getActivity() != null && getActivity()
                            .getSupportFragmentManager()
                            .getBackStackEntryCount() > 0) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                }, throwable -> {
                    // On refresh failure the screen still closes, leaving the stored profile
                    // unchanged.
                    log.et(TAG, throwable);
                    log.dt(TAG, "subscription_changed error");
                    if (getActivity() != null &&
                            getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                });
    }
}
