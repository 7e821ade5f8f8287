/*
 * Shows the bundled privacy policy as HTML in a WebView, with a toolbar back button that pops the
 * fragment back stack. An analytics screen event is pushed whenever newInstance runs, and another
 * event is sent once the host activity exists.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.reglicence;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentPolicyBinding;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments.BaseFragment;
import com.zalvabex.mobilesafaty.mobilesafety.utils.files.FileUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.EInAppType;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.InAppEntity;

import java.io.InputStream;

@InAppEntity(auth = true, key = "policy", type = EInAppType.Fragment)
public class RegPolicyFragment extends BaseFragment {

    /**
     * Each call logs the policy screen event and then asks getFragmentBy for the instance, using
     * the activity's support fragment manager.
     */
    public static RegPolicyFragment newInstance(BaseActivity activity) {
        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticFragment.NEW_SCREEN_POLICY);
        return getFragmentBy(activity.getSupportFragmentManager(), RegPolicyFragment.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentPolicyBinding mB = DataBindingUtil.inflate(inflater, R.layout.fragment_policy, container, false);
        mB.toolbar.setNavigationOnClickListener(view -> getFragmentManager().popBackStack());
        InputStream is = getResources().openRawResource(R.raw.policy);
        // The whole policy resource becomes one string. It is loaded as UTF-8 HTML, and the asset
        // fonts folder serves as the base for relative URLs.
        mB.wvDocument.loadDataWithBaseURL("file:///android_asset/fonts/", FileUtils.readTextFile(is), "text/html", "utf-8", null);
        return mB.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sent separately from the newInstance event.
        FirebaseHelper.pushEventStatic(getActivity(), "Event", "Policy_Fragment");
    }
}
