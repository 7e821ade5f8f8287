package com.zalvabex.mobilesafaty.mobilesafety.ui.registration;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;

import io.reactivex.Observable;
import io.realm.RealmResults;

public class RegistrationSubscriptionViewModel extends BaseSubscriptionViewModel {
    /**
     * This holds the same value as the base class's private trial flag.
     */
    private final boolean mAllowTrial;

    public RegistrationSubscriptionViewModel(BaseActivity activity, UserProfile profile, boolean mAllowTrial) {
        super(activity, profile, mAllowTrial);
        this.mAllowTrial = mAllowTrial;
    }

    @Override
    protected RealmResults<Subscription> getSubscriptions() {
        // This runs inside the base constructor, so it uses only static access and no fields of
        // this class.
        return App.getAppRxHelpers(App.getContext())
                .getRepository().getSubscriptionsActiveNotFreemium();
    }

    @Override
    protected Observable<Boolean> getSubscriptionObservable() {
        return App.getAppRxHelpers(App.getContext())
                .getApiObservables()
                .subscriptionsActivate(getUserProfile().getUuid(), getSelectedSubscription()
                        .getId());
    }

    @Override
    protected void onErrorActivate() {
        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticEvent.NEW_SEND_ERR_ACTIVATED_SUBSCRIPTION);
    }

    @Override
    protected void goNext() {
        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticEvent.NEW_SEND_ACTIVATED_SUBSCRIPTION);
        // The activated id is stored on the profile before the profile is handed to the next
        // fragment.
        getUserProfile().setSubscriptionId(getSelectedSubscription().getId());
        // With no activity, navigation is skipped, but the id is still recorded.
        if (getActivity() != null) {
            getActivity().replaceFragment(RegistrationFragment.newInstance(getActivity().getSupportFragmentManager(), getUserProfile()));
        }
    }
    @Override
    protected boolean isRegistration(){
        return true;
    }
}
