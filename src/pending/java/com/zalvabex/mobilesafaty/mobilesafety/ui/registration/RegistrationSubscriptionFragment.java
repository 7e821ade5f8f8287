/*
 * Shows the subscription choices during registration in a list with a toolbar. newInstance records
 * an analytics screen event, stores the profile as JSON and the trial flag in the arguments, and
 * gets the fragment through BaseFragment.getFragmentBy with the caller set as target. onCreate and
 * updateUI both restore the profile and flag from arguments via init, which must run before
 * onCreateView because the adapter is built from them. onCreateView queries Realm for the
 * subscriptions and attaches the adapter, and onActivityCreated installs the toolbar, whose
 * navigation click pops the back stack.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments.BaseFragment;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

import io.reactivex.disposables.Disposable;
import io.realm.RealmResults;
import io.realm.Sort;

public class RegistrationSubscriptionFragment extends BaseFragment {
    private static final String TAG = RegistrationSubscriptionFragment.class.getSimpleName();

    public static final String B_LICENSE_ID = "B_LICENSE_ID";
    public static final String B_ALLOW_TRIAL = "B_ALLOW_TRIAL";
    private static final String B_USER_PROFILE = "B_USER_PROFILE";

    private Toolbar mToolbar;
    private boolean mAllowTrial;
    private UserProfile mProfile;
    private RecyclerView mListSubscription;
    private Disposable mDisposable;
    private RegistrationSubscriptionBaseAdapter mAdapter;

    public static RegistrationSubscriptionFragment newInstance(Fragment targetFragment, UserProfile profile, Boolean allowTrial) {
        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticFragment.NEW_SCREEN_SUBSCRIPTIONSREGISTRATION);
        Bundle arguments = new Bundle();
        // The profile is passed as a Gson JSON string; init turns it back into a UserProfile with
        // the same Gson mapping.
        arguments.putString(B_USER_PROFILE, new Gson().toJson(profile));
        // putBoolean takes a primitive, so allowTrial is unboxed here and must not be null.
        arguments.putBoolean(B_ALLOW_TRIAL, allowTrial);
        RegistrationSubscriptionFragment selectSubscriptionFragment = BaseFragment.getFragmentBy(targetFragment.getFragmentManager(), RegistrationSubscriptionFragment.class, arguments);
        // The caller becomes the target fragment, with R.id.id_subscription_fragment as the
        // request code.
        selectSubscriptionFragment.setTargetFragment(targetFragment, R.id.id_subscription_fragment);
        return selectSubscriptionFragment;
    }

    @Override
    protected void updateUI(Bundle arguments) {
        // Only the fields are refreshed; an adapter already created keeps the profile and trial
        // flag it was constructed with.
        init(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are expected to be set by newInstance; reading from a null Bundle would throw.
        init(getArguments());
    }

    private void init(Bundle arguments){
        mProfile = new Gson().fromJson(arguments.getString(B_USER_PROFILE), UserProfile.class);
        mAllowTrial = arguments.getBoolean(B_ALLOW_TRIAL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_subscription, container, false);

        mToolbar = view.findViewById(R.id.toolbar);
        mListSubscription = view.findViewById(R.id.list_subscription);

        mToolbar.setNavigationIcon(null);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(App.getContext());
        mListSubscription.setLayoutManager(layoutManager);

        // Keeps only active, non-freemium subscriptions, highest weight first, so the card order
        // follows weight.
        RealmResults<Subscription> result = getRealm().where(Subscription.class)
                .equalTo("isActive", true)
                .equalTo("isFreemium", false)
                .sort("weight", Sort.DESCENDING)
                .findAll();
        // The RealmResults stay live, so the adapter's auto-update reflects later changes to
        // matching subscriptions.
        mAdapter = new RegistrationSubscriptionBaseAdapter(result, mProfile, mAllowTrial);
        mListSubscription.setAdapter(mAdapter);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getMainActivity().setSupportActionBar(mToolbar);
        // The navigation click pops the fragment back stack, returning to the previous screen.
        mToolbar.setNavigationOnClickListener(view -> getFragmentManager().popBackStack());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ValueUtils.undisposeAll(mDisposable);
    }
}
