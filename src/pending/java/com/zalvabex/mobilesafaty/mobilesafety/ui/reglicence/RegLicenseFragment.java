/*
 * Shows the bundled license text as HTML in a WebView under a toolbar whose navigation button pops
 * the fragment back stack. Two analytics events are sent: one each time newInstance is called, and
 * one when the hosting activity has been created.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.reglicence;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.databinding.FragmentLicenseBinding;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.fragments.BaseFragment;
import com.zalvabex.mobilesafaty.mobilesafety.utils.files.FileUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.EInAppType;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.InAppEntity;

import java.io.InputStream;

@InAppEntity(auth = true, key = "license", type = EInAppType.Fragment)
public class RegLicenseFragment extends BaseFragment {

    /**
     * The screen event is pushed on every call, before the instance is fetched through
     * getFragmentBy with the activity's support fragment manager.
     */
    public static RegLicenseFragment newInstance(BaseActivity activity) {
        FirebaseHelper.pushEventStatic(FirebaseHelper.ENewAnalyticFragment.NEW_SCREEN_LICENSE);
        return getFragmentBy(activity.getSupportFragmentManager(), RegLicenseFragment.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentLicenseBinding mB = DataBindingUtil.inflate(inflater, R.layout.fragment_license, container, false);
        mB.toolbar.setNavigationOnClickListener(view -> getFragmentManager().popBackStack());
        InputStream is = getResources().openRawResource(R.raw.license);
        // The raw resource is read whole into a string. Relative references inside the HTML
        // resolve against the asset fonts folder given as the base URL.
        mB.wvDocument.loadDataWithBaseURL("file:///android_asset/fonts/", FileUtils.readTextFile(is), "text/html", "utf-8", null);
        return mB.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is separate from the newInstance event, so one visit can produce two analytics
        // records.
        FirebaseHelper.pushEventStatic(getActivity(), "Event", "License_Fragment");
    }
}
