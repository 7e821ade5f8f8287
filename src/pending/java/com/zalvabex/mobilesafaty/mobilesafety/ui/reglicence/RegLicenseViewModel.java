/*
 * Holds the bound state of the license acceptance screen. Submit does nothing until the license
 * box is checked. If device admin rights already exist, it replaces the current fragment with the
 * authorization screen. Otherwise it shows a dialog, and a confirmation starts the admin request.
 * checkAdmin then finishes the flow once rights are present.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.reglicence;

import android.content.Context;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalvabex.mobilesafaty.mobilesafety.dialogs.EnableAdminDialog;
import com.zalvabex.mobilesafaty.mobilesafety.ui.authorization.AuthorizationFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceAdmin;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;

public class RegLicenseViewModel extends BaseObservable {
    /**
     * Set only by a submit with the license checked, so checkAdmin never navigates without a real
     * submit.
     */
    private boolean mButtonClicked = false;

    private Context mContext;
    private boolean licenseChecked;

    RegLicenseViewModel(Context c) {
        this.mContext = c;
    }

    public void clickSubmit(View v) {
        if (licenseChecked) {
            mButtonClicked = true;
            if (DeviceAdmin.isAdmin(v.getContext())) {
                nextFragment((BaseActivity) (DeviceStateUtils.getActivity(v)));
            } else {
                // Only a true dialog result starts the admin request; moving on afterwards is left
                // to checkAdmin.
                EnableAdminDialog.get(v.getContext())
                        .filter(confirm -> confirm)
                        .subscribe(result -> DeviceAdmin.startAdmin(DeviceStateUtils.getActivity(v)));
            }
        }
    }

    private void nextFragment(BaseActivity activity) {
        activity.replaceFragment(AuthorizationFragment.newInstance(activity.getSupportFragmentManager()));
    }

    void checkAdmin() {
        if (mButtonClicked && licenseChecked) {
            if (DeviceAdmin.isAdmin(mContext)) {
                // Requires the constructor's context to be a BaseActivity; any other context
                // throws ClassCastException here.
                nextFragment((BaseActivity) (mContext));
            }
        }
    }

    @Bindable
    public boolean isLicenseChecked() {
        return licenseChecked;
    }

    public void setLicenseChecked(boolean licenseChecked) {
        this.licenseChecked = licenseChecked;
        notifyPropertyChanged(104);
    }
}
