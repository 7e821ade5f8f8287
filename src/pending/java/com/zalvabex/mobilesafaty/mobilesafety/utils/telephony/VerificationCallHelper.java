/*
 * Runs phone-number OTP verification as RxJava chains, either through a call or through an SMS
 * read by the Google SMS Retriever. The request side fetches and stores the FAQ, the secret
 * questions and the subscriptions one after another, then clears the profile held in Auth and asks
 * the server to send a code. The SMS variant also starts the retriever, waits for a single
 * SMS_RETRIEVED broadcast and extracts the code from it. The verify side checks the code, stores
 * the returned uuid in Auth, pushes the config and fetches the registration profile. It then
 * updates the freemium state and downloads the profile photo when the profile has one.
 */
package com.zalvabex.mobilesafaty.mobilesafety.utils.telephony;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.AppRxHelpers;
import com.zalvabex.mobilesafaty.mobilesafety.EErrorMessage;
import com.zalvabex.mobilesafaty.mobilesafety.application.recievers.RxBroadcastReceiver;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.ConfigEntity;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.repository.MainRepository;
import com.zalvabex.mobilesafaty.mobilesafety.repository.Repository;
import com.zalvabex.mobilesafaty.mobilesafety.request.ApiObservables;
import com.zalvabex.mobilesafaty.mobilesafety.request.AppCustomException;
import com.zalvabex.mobilesafaty.mobilesafety.utils.C;
import com.zalvabex.mobilesafaty.mobilesafety.utils.firebase.FirebaseHelper;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.BundleBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;

import org.json.JSONArray;

public class VerificationCallHelper {

    /**
     * A true isTelephony selects the SMS path, and false selects the call path; verify uses the
     * same flag to choose its branch.
     */
    public static Observable<String> getObservable(final Context context, final String msisdn , boolean isTelephony){
        return isTelephony ? getObservableSms(context ,msisdn ) :
                getObservableCall(context, msisdn);
    }

    public static Observable<String> getObservableCall(final Context context, final String msisdn) {
        // The analytics event is pushed as soon as this method is called, before anyone subscribes
        // to the returned Observable.
        FirebaseHelper.pushEventStatic(context, "Event",
                "OTP_Request",
                BundleBuilder.create()
                        .putString("msisdn", msisdn)
                        .get()

        );
        AppRxHelpers appRxHelpers = App.getAppRxHelpers(context);
        ApiObservables apiObservables = appRxHelpers.getApiObservables();
        Repository repository = appRxHelpers.getRepository();

        Observable<Boolean> faqObservablePair = apiObservables.getFaq().map(repository::saveFaq);
        Observable<JSONArray> secretQuestion = apiObservables.getSecretQuestion();
        Observable<JSONArray> subscriptions = apiObservables.getSubscriptions();

        // Each flatMap starts the next request only after the previous step emits. An error in any
        // step ends the chain before the later requests are made, and the values passed between
        // steps are discarded.
        Observable<String> observable = faqObservablePair
                .flatMap(i -> secretQuestion)
                .map(repository::saveSecretQuestion)
                .flatMap(i -> subscriptions)
                .map(repository::saveSubscriptions)
                .map(s -> {
                    Auth.get().setUserProfile(null);
                    return s;
                })
                .flatMap(i -> apiObservables.requestCallVerification(msisdn))
                .map(data -> "");

        return observable;
    }

    public static Observable<Pair<Boolean, UserProfile>> verify(final Context context, String msisdn, String code, boolean isTelephony){
        return isTelephony ?  verifySms(context ,msisdn , code ) :
                verifyCall(context, msisdn , code);
    }

    public static Observable<Pair<Boolean, UserProfile>> verifyCall(final Context context, String msisdn, String code) {
        FirebaseHelper.pushEventStatic(context, "Event", "OTP_Verify");

        AppRxHelpers appRxHelpers = App.getAppRxHelpers(context);
        ApiObservables apiObservables = appRxHelpers.getApiObservables();
        Repository repository = appRxHelpers.getRepository();

        // In the pair from checkCallVerification, first is the uuid and second is a Boolean that
        // becomes first in the result.
        Observable<Pair<Boolean, UserProfile>> observable = apiObservables.checkCallVerification(msisdn, code)
                .map(p -> {
                    // The uuid is saved before any later step runs, so it stays stored even if a
                    // later step fails.
                    Auth.get().setUuid(p.first);
                    Auth.get().save();
                    return p;
                })
                .map(p -> {
                    // The config is sent synchronously on the emitting thread and its result is
                    // ignored. If it throws, map turns the exception into the chain's error.
                    apiObservables.putConfigSync(new ConfigEntity(context));
                    return p;
                })
                .flatMap(r -> {
                    // zip pairs the single Boolean with the first profile emitted, so at most one
                    // pair continues downstream.
                    Observable<Pair<Boolean, UserProfile>> obs = Observable.just(r.second)
                            .zipWith(apiObservables.getUserProfileRegistration(), (b, u) -> new Pair<>(b, u));

                    return obs;
                })
                .map(p -> {
                    // updateFreemium may set a subscription id on this same profile object and
                    // updates the freemium flag in Auth.
                    updateFreemium(p.second);
                    return p;
                })
                .flatMap(p -> {
                    // Without a profile image the pair passes through unchanged. With one, zip
                    // holds the pair until the photo has been downloaded and saved, then emits the
                    // original pair. If the image load completes without emitting, the whole chain
                    // completes with no result.
                    Observable<Pair<Boolean, UserProfile>> obs = p.second.getProfileImage() != null
                            ? Observable.just(p).zipWith(apiObservables.loadUserProfileImage().map(b -> {
                        repository.saveProfilePhotoByte(b, null);
                        return true;
                    }), (r, ok) -> r)
                            : Observable.just(p);
                    return obs;
                })
                ;

        return observable;
    }

    public static Observable<String> getObservableSms(Context context, String msisdn) {

        FirebaseHelper.pushEventStatic(context, "Event",
                "OTP_Request",
                BundleBuilder.create()
                .putString("msisdn", msisdn)
                .get()
        );

        AppRxHelpers appRxHelpers = App.getAppRxHelpers(context);
        ApiObservables apiObservables = appRxHelpers.getApiObservables();
        Repository repository = appRxHelpers.getRepository();

        // The retriever is subscribed only after the subscriptions are stored, and the SMS request
        // is sent only after the retriever emits. The broadcast receiver is registered only after
        // the request emits.
        Observable<?> smsRetriever = RxSmsRetrieverClient.createSmsRetriever(context);
        Observable<Boolean> faqObservablePair = apiObservables.getFaq().map(repository::saveFaq);
        Observable<JSONArray> secretQuestion = apiObservables.getSecretQuestion();
        Observable<JSONArray> subscriptions = apiObservables.getSubscriptions();

        Observable<String> observable = faqObservablePair
                .flatMap(i -> secretQuestion)
                .map(repository::saveSecretQuestion)
                .flatMap(i -> subscriptions)
                .map(repository::saveSubscriptions)
                .map(s -> {Auth.get().setUserProfile(null);
                    return s;
                })
                .flatMap(d -> smsRetriever)
                .flatMap(i -> apiObservables.requestSmsVerification(msisdn))
                .flatMap(i -> getObservableSmsReceiver(context))
                .compose(parseSmsResponseCompose())
                ;

        return observable;
    }


    /**
     * Mirrors verifyCall step for step; only the server check differs (checkSmsVerification).
     */
    public static Observable<Pair<Boolean, UserProfile>> verifySms(final Context context, String msisdn, String code) {
        FirebaseHelper.pushEventStatic(context, "Event", "OTP_Verify");

        AppRxHelpers appRxHelpers = App.getAppRxHelpers(context);
        ApiObservables apiObservables = appRxHelpers.getApiObservables();
        Repository repository = appRxHelpers.getRepository();

        Observable<Pair<Boolean, UserProfile>> observable = apiObservables.checkSmsVerification(msisdn, code)
                .map(p -> {
                    Auth.get().setUuid(p.first);
                    Auth.get().save();
                    return p;
                })
                .map(p -> {
                    apiObservables.putConfigSync(new ConfigEntity(context));
                    return p;
                })
                .flatMap(r -> {
                    Observable<Pair<Boolean, UserProfile>> obs = Observable.just(r.second)
                            .zipWith(apiObservables.getUserProfileRegistration(), (b, u) -> new Pair<>(b, u));

                    return obs;
                })
                .map(p -> {
                    updateFreemium(p.second);
                    return p;
                })
                .flatMap(p -> {
                    Observable<Pair<Boolean, UserProfile>> obs = p.second.getProfileImage() != null
                            ? Observable.just(p).zipWith(apiObservables.loadUserProfileImage().map(b -> {
                        repository.saveProfilePhotoByte(b, null);
                        return true;
                    }), (r, ok) -> r)
                            : Observable.just(p);
                    return obs;
                })
                ;

        return observable;
    }

    /**
     * Runs only when Auth reports freemium. For an existing profile, the flag becomes the
     * profile's isAllowFreemium. For a new profile that allows freemium, the first stored
     * subscription with isFreemium set is assigned; if none exists, the flag becomes false. The
     * result is then saved to Auth.
     */
    private static UserProfile updateFreemium(UserProfile userProfile) {
        if (userProfile != null && Auth.get() != null && Auth.get().isFreemium()) {
            boolean freemium = userProfile.isAllowFreemium();
            if (!userProfile.isExists() && freemium) {
                MainRepository repository = new MainRepository();

                Subscription subscription = repository.getSubscriptions().where()
                        .equalTo("isFreemium", true).findFirst();
                if (subscription != null) {
                    userProfile.setSubscriptionId(subscription.getId());
                } else {
                    freemium = false;
                }
                // Closes the repository opened above; it is opened and closed only on this branch.
                repository.close();;

            }

            Auth.get().setFreemium(freemium);
            Auth.get().save();

        }

        return userProfile;

    }


    static ObservableTransformer<Intent, String> parseSmsResponseCompose() {
        // Any exception from parsing is logged and returned as an error Observable instead of
        // being thrown out of flatMap.
        return i -> i.flatMap(intent -> {
            try {
                return Observable.just(parseSmsResponse(intent)).subscribeOn(Schedulers.io());
            } catch (Exception e) {
                log.et(ApiObservables.class.getSimpleName(), e);
                return Observable.error(e);
            }
        });
    }

    private static String parseSmsResponse(Intent intent) throws AppCustomException {
        // Check if we received the SMS_RETRIEVED action
        if (!"com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction())) {
            // Intents with any other action, including a null one, are rejected as
            // ERROR_UNDEFINED.
            throw new AppCustomException(EErrorMessage.ERROR_UNDEFINED);
        }
        Bundle extras = intent.getExtras();

        // With no extras the status is null.
        Status status = extras != null ? (Status) extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") : null;

        String result = null;
        // Status codes follow CommonStatusCodes; unlisted codes yield null
        switch (status.getStatusCode()) {
            case -1:
            case 0:
                // Get SMS message contents
                String otpText = (String) extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                if (otpText == null) {
                    throw new AppCustomException(EErrorMessage.ERROR_UNDEFINED);
                }
                // The fixed prefix is removed, then every literal occurrence of
                // C.VERIFICATION_CODE is removed (Pattern.quote stops it being read as a regex),
                // and whitespace is trimmed. For example, "<#> Your verification code: 4821 "
                // becomes "4821" when the constant's text does not appear in it.
                result = otpText.replace("<#> Your verification code: ", "" )
                        .replaceAll(Pattern.quote(C.VERIFICATION_CODE), "")
                        .trim();
                break;
            case 4:
            case 5:
                // Codes 4 and 5 report a retriever-specific error; the other listed codes fall
                // through to ERROR_UNDEFINED.
                throw new AppCustomException(EErrorMessage.GOOGLE_RETRIEVER);
            case 6:
            case 7:
            case 8:
            case 10:
            case 13:
            case 14:
            case 15:
            case 16:
                throw new AppCustomException(EErrorMessage.ERROR_UNDEFINED);
        }

        return result;
    }

    private static Observable<Intent> getObservableSmsReceiver(Context ctx) {
        // take(1) completes the stream after the first SMS_RETRIEVED broadcast, so one request
        // yields at most one code.
        return RxBroadcastReceiver.receives(ctx, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")).take(1);
    }
}
