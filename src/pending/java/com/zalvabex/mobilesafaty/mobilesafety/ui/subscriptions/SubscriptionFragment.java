/*
 * Shows the list of subscription plans. It builds the query with SubscriptionBaseAdapter.getAll
 * and wraps it in a new adapter that holds a callback to this fragment. A profile change or a card
 * selection therefore rebuilds the adapter from a fresh query.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentSubscriptionBinding;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments.BaseFragment;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.EInAppType;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.InAppEntity;

import io.reactivex.disposables.Disposable;

@InAppEntity(auth = true, key = "subscriptions", type = EInAppType.Fragment)
public class SubscriptionFragment extends BaseFragment {

    private Toolbar mToolbar;
    private RecyclerView mListSubscription;
    private SubscriptionBaseAdapter mAdapter;
    private Disposable mDisposable;
    private FragmentSubscriptionBinding binding;

    public interface OnUpdateAdapter {
        void onUpdateAdapter();
    }

    public static SubscriptionFragment newInstance(FragmentManager fragmentManager) {
        // Logs the screen-view analytics event on each call, then obtains the fragment through
        // getFragmentBy rather than a constructor.
        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticFragment.NEW_SCREEN_SUBSCRIPTIONSVIEW);
        return getFragmentBy(fragmentManager, SubscriptionFragment.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_select_subscription, container, false);

        mToolbar = view.findViewById(R.id.toolbar);
        mToolbar.setNavigationOnClickListener(v -> {
            // The navigation icon returns to the previous back-stack entry.
            getFragmentManager().popBackStack();
        });

        mListSubscription = view.findViewById(R.id.list_subscription);
        mListSubscription.setLayoutManager(new LinearLayoutManager(App.getContext()));
        invalidateData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter releases its profile and data listeners.
        mListSubscription.setAdapter(null);
    }

    private void invalidateData() {
        // Runs on view creation and each time the adapter asks for an update. The query is run
        // again so the weight floor and current plan id are read afresh, and setAdapter swaps out
        // the previous adapter.
        mAdapter = new SubscriptionBaseAdapter(SubscriptionBaseAdapter.getAll(getRealm()), getRealm(), this::invalidateData);
        mListSubscription.setAdapter(mAdapter);
    }
}
