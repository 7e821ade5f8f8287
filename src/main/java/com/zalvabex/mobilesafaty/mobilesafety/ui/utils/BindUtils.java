package com.zalvabex.mobilesafaty.mobilesafety.ui.utils;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import ua.ixrorex.mbezpeka.utils.PhoneFormatterHelper;

/**
 * Static helpers that the data bindings call.
 */
public class BindUtils {

    /**
     * Shows the phone number; a tap opens the dialer with it filled in.
     */
    public static void callPhone(TextView view, String phone) {
        view.setText(phone);
        view.setOnClickListener(v -> v.getContext().startActivity(
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PhoneFormatterHelper.INSTANCE.getCutPhone(phone)))));
    }
}
