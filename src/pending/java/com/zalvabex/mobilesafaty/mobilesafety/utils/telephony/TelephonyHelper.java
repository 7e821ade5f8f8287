/*
 * Starts phone actions from the app. A call is placed only after CALL_PHONE is granted through
 * RxPermissions. The SMS methods open a message addressed to the subscription's short number, with
 * the activation code and the profile's e-sticker as the body. If the default SMS app resolves to
 * package com.facebook.orca, the intent uses ACTION_SEND; otherwise it uses ACTION_SENDTO.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.telephony;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.util.Pair;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.HardwareInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class TelephonyHelper {

    private static final String TAG = TelephonyHelper.class.getSimpleName();

    /**
     * The activity must be a BaseActivity, because of the cast. The grant result is zipped with
     * the number and only the first pair is taken, so at most one call is placed and only when
     * granted. The returned Disposable lets the caller cancel a pending request.
     */
    public static Disposable call(final Activity activity, final String phoneNumber) {

        return new RxPermissions((BaseActivity) activity)
                .request(Manifest.permission.CALL_PHONE)
                .zipWith(Observable.just(phoneNumber), (aBoolean, s) -> new Pair<>(aBoolean, s))
                .take(1)
                .subscribe(callPair -> {
                    if (callPair.first) {
                        HardwareInfo.callPhone(activity, String.valueOf(callPair.second));
                    }
                });
    }

    public static void sendChangeSubscription (Context context, Subscription subscription){

        // The profile always comes from the current Auth session, not from the caller.
        UserProfile profile = Auth.get().getUserProfile();

        // A null context falls back to the application context.
        if (context == null)
            context = App.getContext();

        // Detection errors count as "not that messenger", so the standard SENDTO intent is used.
        boolean isFBMessenger = false;
        try {
            isFBMessenger = TelephonyHelper.isFBMessanger(context);
        } catch (Exception ignored){}

        Uri uri = Uri.parse("smsto:" + subscription.getShortNumber());
        Intent smsIntent = new Intent(isFBMessenger ? Intent.ACTION_SEND : Intent.ACTION_SENDTO, uri);
        // The body is the activation code and e-sticker joined by one space.
        smsIntent.putExtra("sms_body", String.format("%s %s", subscription.getActivationCode(), profile.getEsticker()));
        context.startActivity(smsIntent);
    }

    /**
     * Variant that takes the subscription from the given profile; the context is used as passed,
     * with no null fallback.
     */
    public static void sendChangeSubscription (Context context, UserProfile profile){
        boolean isFBMessenger = TelephonyHelper.isFBMessanger(context);

        Subscription subscription = profile.getSubscription(context);

        Uri uri = Uri.parse("smsto:" + subscription.getShortNumber());
        Intent smsIntent = new Intent(isFBMessenger ? Intent.ACTION_SEND : Intent.ACTION_SENDTO, uri);
        smsIntent.putExtra("sms_body", String.format("%s %s", subscription.getActivationCode(), profile.getEsticker()));
        context.startActivity(smsIntent);
    }

    /**
     * Reads the secure setting naming the default SMS app, resolves that package's launch activity
     * and compares its package name in lowercase. Any exception, such as an unset setting or a
     * missing launch intent, is logged and returns false.
     */
    public static boolean isFBMessanger (Context context)
    {
        try {
            String defaultApplication = "sms_default_application";
            String sms_app_name = Settings.Secure.getString(context.getContentResolver(), defaultApplication);
            PackageManager localPackageManager = context.getApplicationContext().getPackageManager();
            Intent tmpIntent = localPackageManager.getLaunchIntentForPackage(sms_app_name);
            ResolveInfo resInfo = localPackageManager.resolveActivity(tmpIntent, 0);
            String packageName = resInfo.activityInfo.packageName.trim().toLowerCase();
            return "com.facebook.orca".equals(packageName);
        } catch (Exception ex) {
            log.et(TAG, ex);
            return false;
        }
    }
}
