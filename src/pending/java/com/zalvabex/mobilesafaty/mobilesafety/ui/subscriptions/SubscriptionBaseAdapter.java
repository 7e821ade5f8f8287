/*
 * Feeds a RecyclerView with subscription plans taken from a Realm query. The list has an optional
 * block for the user's current plan (a header and its card) and an optional block of other plans
 * under a second header. Row count, row type and bound data are all recomputed on every call from
 * two queries, mySubscription and newSubscriptions, so the header layout follows the user's status
 * and current plan id. A Realm change listener redraws the whole list while the adapter is
 * attached. Profile changes or a card selection call back to the fragment, which builds a new
 * adapter. The static getAll and getSubscriptions build the query the fragment passes in.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EStatus;
import com.zalvabex.mobilesafaty.mobilesafety.ui.registration.OnSelectSubscriptions;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;

import io.reactivex.subjects.PublishSubject;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class SubscriptionBaseAdapter extends RealmRecyclerViewAdapter<Subscription, RecyclerView.ViewHolder> {



    /**
     * TYPE_HEADER is used for text headers. TYPE_ITEM is used for every subscription card,
     * including the current plan's card, which sits among the header positions.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private static final String TAG = SubscriptionBaseAdapter.class.getSimpleName();
    private Realm mRealm;
    private SubscriptionFragment.OnUpdateAdapter mOnUpdateAdapter;
    private OrderedRealmCollection<Subscription> mRealmResults;
    private final OnSelectSubscriptions mOnSelectSubscriptions;
    /**
     * Both fields hold the profile Auth returned at construction. mProfile is passed to each card,
     * while mUserProfile supplies the status and carries the change callback.
     */
    private final UserProfile mProfile;
    private final UserProfile mUserProfile;
    private final Observable.OnPropertyChangedCallback mProfileCallback;
    private final RealmChangeListener<RealmResults<Subscription>> mDataListener = results -> notifyDataSetChanged();

    /**
     * Lists the candidate leading rows in display order: the current-plan header, the current-plan
     * card itself (no text, not a string resource), and the header over the other plans.
     */
    enum EHeaders {
        MY_SUBS_HEADER(R.string.card_subscription_header_my, true, true),
        MY_SUBS(0, true, false),
        ALL_SUBS_HEADER(R.string.card_subscription_header_new, false, true);

        EHeaders(int strRes, boolean isMy, boolean isStringRes) {
            mStringRes = strRes;
            this.mIsMy = isMy;
            this.mIsStringRes = isStringRes;
        }

        /**
         * An entry marked mIsMy survives only when sub is non-null, and the other-plans header
         * survives only when arraySize is above 0. A current plan with 3 others keeps all three
         * entries (6 rows with the cards). No plan with 2 others keeps just ALL_SUBS_HEADER (3
         * rows). No plan and no others gives an empty list.
         */
        public static List<EHeaders> getHeaders(Subscription sub, int arraySize) {
            return Stream.of(EHeaders.values()).filter(headers ->
                    ((sub != null) || !headers.mIsMy) &&
                            (headers.mIsMy || arraySize > 0)).collect(Collectors.toList());
        }

        private int mStringRes;
        private boolean mIsMy;
        private boolean mIsStringRes;

        public static int count(Subscription mySub, int arraySize) {
            return getHeaders(mySub, arraySize).size();
        }
    }

    public SubscriptionBaseAdapter(OrderedRealmCollection<Subscription> data, Realm realm, SubscriptionFragment.OnUpdateAdapter onUpdateAdapter) {
        // Realm's change notifications give indices in data, which the header rows and the
        // filtering here shift; the list is redrawn whole on each change instead (mDataListener).
        super(data, false);
        mRealm = realm;
        mOnUpdateAdapter = onUpdateAdapter;
        mProfile = Auth.get().getUserProfile();
        mRealmResults = data;
        log.dt(TAG, "size >>> %d", data.size());

        // Any card selection asks the fragment to rebuild, whichever subscription was chosen.
        mOnSelectSubscriptions = sub -> onUpdateAdapter.onUpdateAdapter();
        mUserProfile = Auth.get().getUserProfile();

        mProfileCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only property id 32 triggers a rebuild; other profile changes are ignored.
                if (propertyId == 32)
                    onUpdateAdapter.onUpdateAdapter();
            }
        };
        // The callback is registered at construction and removed on detach.
        mUserProfile.addOnPropertyChangedCallback(mProfileCallback);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The cast requires the data to be a RealmResults, which getAll supplies. mDataListener
        // then redraws the whole list after each Realm change.
        super.onAttachedToRecyclerView(recyclerView);
        ((RealmResults<Subscription>) mRealmResults).addChangeListener(mDataListener);
    }

    /**
     * A rebuild sets a new adapter, which detaches this one; it then stops following the profile
     * and the data.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mUserProfile.removeOnPropertyChangedCallback(mProfileCallback);
        ((RealmResults<Subscription>) mRealmResults).removeChangeListener(mDataListener);
    }

    public void update(RealmResults<Subscription> results) {
        updateData(results);
    }

    /**
     * Returns 0 when there is no profile or its id is 0 or negative, so 0 stands for "no plan" in
     * the queries below.
     */
    public static long getMySubscriptionId() {
        UserProfile mProfile = Auth.get().getUserProfile();
        return (Auth.get() == null || mProfile == null || mProfile.getSubscriptionId() <= 0) ?
                0 :
                mProfile.getSubscriptionId();
    }

    /**
     * Returns every plan in the data except the current one. For an inactive user the excluded id
     * is 0, so the current plan stays in this list and, because mySubscription returns null, shows
     * as an ordinary card.
     */
    public RealmResults<Subscription> newSubscriptions() {

        RealmResults<Subscription> subscriptions = mRealmResults
                .where()
                .notEqualTo("id", EStatus.STATUS_INACTIVE == mUserProfile.getStatus() ?
                        0 :
                        getMySubscriptionId())
                .findAll();
        log.dt(TAG, "subscription >> %s", Stream.of(subscriptions).map(Subscription::getSysname).collect(Collectors.joining()));
        return subscriptions;
    }

    /**
     * Returns null for an inactive user, or when no row in the data has the current id. Either
     * case hides the current-plan block.
     */
    public Subscription mySubscription() {
        return EStatus.STATUS_INACTIVE == mUserProfile.getStatus() ?
                null :
                mRealmResults
                        .where()
                        .equalTo("id", getMySubscriptionId())
                        .findFirst();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        log.dt(TAG, "onCreateViewHolder >>> %d", viewType);
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (viewType == TYPE_HEADER) {
            View v = inflater.inflate(R.layout.item_subscription_header, parent, false);
            return new SubscriptionHeaderViewHolder(v);
        }

        // The root of item_subscription_entity must be a SubscriptionView for this cast to
        // succeed.
        SubscriptionView sView = (SubscriptionView) inflater.inflate(R.layout.item_subscription_entity, parent, false);
        return new SubscriptionViewHolder(sView);

    }

    public class SubscriptionHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView mHeaderText;

        SubscriptionHeaderViewHolder(View rootView) {
            super(rootView);
            mHeaderText = rootView.findViewById(R.id.tv_subscription_header);
        }

    }

    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        private SubscriptionView mItemView;


        SubscriptionViewHolder(SubscriptionView view) {
            super(view);
            mItemView = view;
        }
    }

    /**
     * One subject is shared by every card this adapter binds.
     */
    PublishSubject<Long> subjectIdle = PublishSubject.create();
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Headers come from the filtered list, so position 0 shows ALL_SUBS_HEADER's text when
        // there is no current plan. The MY_SUBS entry is not a string resource, so it falls
        // through to a card bound from getItem.
        List<EHeaders> headers = EHeaders.getHeaders(mySubscription(), newSubscriptions().size());

        if (position < headers.size() &&
                headers.get(position).mIsStringRes) {
            ((SubscriptionHeaderViewHolder) holder).mHeaderText.setText(headers.get(position).mStringRes);
        }
        else {
            Subscription subscription = getItem(position);
                log.dt(TAG, "onBindViewHolder >>> %d >>> %s", position, subscription.getSysname());
            ((SubscriptionViewHolder) holder).mItemView
                    .init(subscription, mOnSelectSubscriptions, mProfile, false, subjectIdle, false);
        }
    }

    @Override
    public Subscription getItem(int position) {
        // Example: with a current plan and 3 others, headersHint is 3. Position 1 returns the
        // current plan, and position 4 returns newSubscriptions index 1. onBindViewHolder does not
        // fetch the text headers at positions 0 and 2 through here.
        int headersHint = EHeaders.count(mySubscription(), newSubscriptions().size());
        return position < headersHint ?
                mySubscription() :
                newSubscriptions().get(position - headersHint);
    }

    @Override
    public int getItemCount() {
        // Each call runs both queries again. The count is the header rows plus the other plans.
        return EHeaders.count(mySubscription(), newSubscriptions().size()) +
                newSubscriptions().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Indexes the unfiltered EHeaders.values(). With a current plan the filtered list equals
        // values(). Without one, only index 0 can be a header position, and both MY_SUBS_HEADER
        // and ALL_SUBS_HEADER are string headers there, so TYPE_HEADER results either way.
        if (position < EHeaders.count(mySubscription(), newSubscriptions().size())) {
            return !EHeaders.values()[position].mIsStringRes ? TYPE_ITEM: TYPE_HEADER;
        }
        else {
            return TYPE_ITEM;
        }
    }

    public static RealmResults<Subscription> getAll(Realm realm) {
        // When the profile status's isState() is false, the weight floor drops to -1. The current
        // plan is loaded only for a positive id, and its weight counts as 0 without one.
        boolean isAuthOrForceAverb = !Auth.get().getUserProfile().getStatus().isState();
        long mySubId = getSubscriptionId();
        Subscription mySub = (mySubId > 0) ? Auth.getSubscription(realm) : null;
        return getSubscriptions(realm, mySubId, mySub == null ? 0 : mySub.getWeight(), isAuthOrForceAverb);
    }

    /**
     * Uses the same rule as getMySubscriptionId: a missing profile or a non-positive id gives 0.
     */
    public static long getSubscriptionId() {
        return (Auth.get() != null && Auth.get().getUserProfile() != null && Auth.get().getUserProfile().getSubscriptionId() > 0) ?
                Auth.get().getUserProfile().getSubscriptionId() : 0;
    }

    public static RealmResults<Subscription> getSubscriptions(Realm realm, long mySubId, int mySubWeight, boolean isAuthOrForceActivation) {
        // Returns the current plan plus every active, non-freemium plan above the weight floor,
        // heaviest first. The floor is -1 when isAuthOrForceActivation is set and mySubWeight
        // otherwise. With a current plan of weight 20, a plan of weight 30 is listed and plans of
        // weight 20 or 10 are not. With mySubId 0, the first clause matches only a row whose id is
        // 0.
        return realm.where(Subscription.class)
                .equalTo("id", mySubId).or()
                .beginGroup()
                    .equalTo("isActive", true).equalTo("isFreemium", false)
                    .greaterThan("weight", (isAuthOrForceActivation ? -1 : mySubWeight))
                    .notEqualTo("id", mySubId)
                .endGroup()
                .sort("weight", Sort.DESCENDING).findAll();
    }
}
