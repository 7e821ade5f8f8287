/*
 * Screen that shows details of the signed-in user's current subscription. Requesting an instance
 * pushes an analytics screen event. Each view creation inflates the data-bound layout and attaches
 * a fresh DetailsSubscriptionViewModel. When the view is destroyed, that model is released so it
 * stops listening to the user profile.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentDetailsSubscriptionBinding;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments.BaseFragment;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;

public class DetailsSubscriptionFragment extends BaseFragment {

    private DetailsSubscriptionViewModel mModel;

    public static DetailsSubscriptionFragment newInstance(FragmentManager fragmentManager) {
        FirebaseHelper.pushEventStatic(
                FirebaseHelper.ENewAnalyticFragment.NEW_SCREEN_SUBSCRIPTION_DETAILS);
        return getFragmentBy(fragmentManager, DetailsSubscriptionFragment.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentDetailsSubscriptionBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_details_subscription, container, false);
        // The toolbar's navigation icon pops the back stack, returning to the previous screen.
        binding.toolbar.setNavigationOnClickListener(view -> getFragmentManager().popBackStack());
        // A new model is built for each view, so each one must be released in onDestroyView.
        binding.setModel(mModel = new DetailsSubscriptionViewModel(getActivity()));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the creation in onCreateView; without it the profile would keep a
        // callback into a dead model.
        mModel.release();
    }
}
