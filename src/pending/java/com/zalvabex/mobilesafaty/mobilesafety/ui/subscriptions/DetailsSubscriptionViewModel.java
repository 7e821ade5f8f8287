/*
 * Bindable state for the subscription details screen. It reads the signed-in profile from Auth and
 * caches its subscription id and subscription. A profile callback refreshes both and calls
 * notifyChange when the relevant profile properties change. Localized name, price and reward
 * strings come from the subscription's language row for the current language. Static binding
 * adapters style the feature rows, and select toggles the single expanded feature. next opens
 * SubscriptionFragment only when the repository reports an upgrade. The owner must call release to
 * detach the profile callback.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentActivity;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.SubscriptionLangValue;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ELang;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EStatus;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures;
import com.zalvabex.mobilesafaty.mobilesafety.repository.Repository;
import com.zalvabex.mobilesafaty.mobilesafety.ui.MainActivity;
import com.zalvabex.mobilesafaty.mobilesafety.ui.reglicence.RewardFragment;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.EInAppType;
import com.zalvabex.mobilesafaty.mobilesafety.utils.in_app.InAppEntity;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;

@InAppEntity(
        type = EInAppType.Fragment,
        key = "detail_subscriptions",
        auth = true
)
public class DetailsSubscriptionViewModel extends BaseObservable implements SubscriptionWrapperInterface {

    private final Repository mRepository;
    /**
     * A null value means no feature row is expanded.
     */
    private ESubscriptionFeatures selectedFeature = null;
    private Subscription subscription;
    private UserProfile mUserProfile;
    /**
     * Cached so getUpdgrade can ask the repository about upgrades without reading the profile
     * again.
     */
    private long subscriptionId;
    /**
     * Kept so release can remove exactly the instance that was registered.
     */
    private OnPropertyChangedCallback mProfileCallback;

    public DetailsSubscriptionViewModel(FragmentActivity activity) {
        mRepository = App.getAppRxHelpers(activity).getRepository();
        mUserProfile = Auth.get().getUserProfile();
        // When no profile is signed in, the subscription fields stay unset and no callback is
        // registered.
        if (mUserProfile != null) {
            subscriptionId = mUserProfile.getSubscriptionId();
            subscription = mUserProfile.getSubscription(activity);
            mUserProfile.addOnPropertyChangedCallback(mProfileCallback = new OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable observable, int i) {
                    // data binding property ids of the profile's subscription fields
                    if (i == 96 ||
                            i == 92) {
                        subscriptionId = mUserProfile.getSubscriptionId();
                        subscription = mUserProfile.getSubscription(activity);
                        // notifyChange refreshes every bindable getter, because name, price,
                        // reward and upgrade state all derive from the cached subscription.
                        notifyChange();
                    }
                }
            });
        }
    }

    /**
     * Stops following the profile, which outlives the screen; called when the screen's view goes.
     */
    public void release() {
        // This does nothing when no profile was present at construction.
        if (mUserProfile != null) mUserProfile.removeOnPropertyChangedCallback(mProfileCallback);
    }

    /**
     * The text appearance is applied before the color, so the active color overrides whatever
     * color the style sets.
     */
    @BindingAdapter(value = {"featureSelected", "active"})
    public static void featureSelected(TextView imageView, boolean selected, boolean active) {
        imageView.setTextAppearance(imageView.getContext(), selected
                ? R.style.SubscriptionHeaderTextStyle
                : R.style.MessageTextStyle);
        imageView.setTextColor(ContextCompat.getColor(imageView.getContext(), active ?
                R.color.main_header_color : R.color.grey_BC));
    }

    @BindingAdapter(value = {"featureExpanded"})
    public static void featureExpanced(View v, boolean selected) {
        // GONE, rather than INVISIBLE, makes collapsed sections take no space.
        v.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter(value = {"featureSelectedTint"})
    public static void featureSelectedTintImage(ImageView imageView, boolean selected) {
        imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), selected
                ? R.color.main_header_color
                : R.color.grey_BC));
    }

    @Bindable
    public ESubscriptionFeatures getSelectedFeature() {
        return selectedFeature;
    }

    @Bindable
    public Subscription getSubscription() {
        return subscription;
    }

    @Bindable
    public String getSubscriptionName() {
        return getLang().getName();
    }

    @Bindable
    public String getSubscriptionPrice() {
        // Either a zero raw price or a trial status shows the free label. A trial user on a priced
        // plan therefore sees free; any other user sees the localized price string.
        return subscription.getPriceRaw() == 0 || EStatus.STATUS_TRIAL.equals(mUserProfile.getStatus())
                ? App.getContext().getString(R.string.free_subscription)
                : getLang().getPrice();
    }

    public void gotoReward(View view) {
        // This assumes the view is hosted in a MainActivity, because the cast fails otherwise.
        MainActivity activity = (MainActivity) DeviceStateUtils.getActivity(view);
        activity.replaceFragment(RewardFragment.newInstance(activity), true, true);
    }

    @Bindable
    public boolean getDateVisible() {
        // The date row shows only while some trial period remains.
        return mUserProfile.getTrialPeriodRemains() > 0;
    }


    @Bindable
    public String getDateUntil() {
        // Returns an empty string when no trial remains, so the bound text is cleared.
        return getDateVisible() ? String.format(App.getContext()
                .getString(R.string.date_trial_format), mUserProfile.getLicenseExpiredAtFormatted()) : "";
    }

    @Bindable
    public String getRewardPrice() {
        // A zero raw reward price shows the no-reward label instead of the localized reward price.
        return subscription.getRewardPriceRaw() == 0 ? App.getContext()
                .getString(R.string.no_reward) : getLang().getRewardPrice();
    }

    @Bindable
    public boolean getUpdgrade() {
        // Uses the cached subscription id, which is refreshed by the profile callback.
        return mRepository.isUpgrade(subscriptionId);
    }

    @NonNull
    private SubscriptionLangValue getLang() {
        // Takes the first language row whose lang field equals the current app language.
        return subscription.getSubscriptionLangValue()
                .where()
                .equalTo("lang", ELang.getLang()).findFirst();
    }

    @Override
    public void select(ESubscriptionFeatures feature) {
        // Tapping the already expanded feature collapses it. Tapping a different feature moves the
        // expansion to that feature.
        if (selectedFeature == feature) selectedFeature = null;
        else selectedFeature = feature;
        // data binding property id of selectedFeature
        notifyPropertyChanged(87);
    }

    public void next(View view) {
        // The button does nothing unless an upgrade is available.
        if (getUpdgrade()) {
            MainActivity activity = (MainActivity) DeviceStateUtils.getActivity(view);
            activity.replaceFragment(SubscriptionFragment.newInstance(activity.getSupportFragmentManager()), true, true);
        }
    }
}
