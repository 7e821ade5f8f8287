/*
 * Shows the subscription list during registration as one header row followed by one card per
 * subscription, fed by a live Realm collection. Every adapter position is shifted by the header
 * count: getItemViewType picks the header for positions below it, onBindViewHolder subtracts it
 * before reading the collection, getItemCount adds it, and dataOffset shifts Realm change
 * notifications by it. Each card gets the same user profile, trial flag and publish subject.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.registration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionView;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;

import io.reactivex.subjects.PublishSubject;
import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class RegistrationSubscriptionBaseAdapter extends RealmRecyclerViewAdapter<Subscription, RecyclerView.ViewHolder> {
    private static final String TAG = RegistrationSubscriptionBaseAdapter.class.getSimpleName();

    /**
     * View type ids returned by getItemViewType; onCreateViewHolder uses them to choose which
     * layout to inflate.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final UserProfile mProfile;
    /**
     * Number of rows placed before the data, used in every position conversion; with 3
     * subscriptions getItemCount returns 4, and position 2 binds getItem(1).
     */
    private final int mHeaderCount = 1;
    /**
     * One subject shared by every card this adapter binds, handed to each SubscriptionView.init
     * call.
     */
    PublishSubject<Long> subjectIdle = PublishSubject.create();
    private final boolean mAllowTrial;

    public RegistrationSubscriptionBaseAdapter(OrderedRealmCollection<Subscription> data, UserProfile profile, boolean allowTrial) {
        // Passing true turns on automatic updates, so changes to the Realm collection are pushed
        // to the list without manual notify calls.
        super(data, true);
        mProfile = profile;
        mAllowTrial = allowTrial;
        // The collection must be non-null, since its size is read here.
        log.dt(TAG, "size >>> %d", data.size());
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        log.dt(TAG, "onCreateViewHolder >>> %d", viewType);
        LayoutInflater inflater = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(viewType == TYPE_HEADER){
            //создаем заголовок
            View view = inflater.inflate(R.layout.item_subscription_header, parent, false);
            return new SubscriptionHeaderViewHolder(view);
        }else {
            //создаем карточки подписок
            SubscriptionView view = (SubscriptionView) inflater.inflate(R.layout.item_subscription_entity, parent, false);
            return new SubscriptionViewHolder(view);
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        log.dt(TAG, "onBindViewHolder >>> %d", position);
        if (position < mHeaderCount) {
            //передаем данные заголовку
            SubscriptionHeaderViewHolder subscriptionHeaderViewHolder = (SubscriptionHeaderViewHolder) holder;
            subscriptionHeaderViewHolder.mHeaderText.setText(R.string.select_subscription_type);
        }else{
            //передаем данные карточкам
            Subscription entity = getItem(position - mHeaderCount);
            SubscriptionViewHolder subscriptionViewHolder = (SubscriptionViewHolder) holder;
            subscriptionViewHolder.mItemView.init(entity, null, mProfile, true, subjectIdle, mAllowTrial);
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Header rows are added to the collection size, so an empty collection still shows the
        // header alone (count 1).
        int count = super.getItemCount() + mHeaderCount;
        log.dt(TAG, "getItemCount >>> %d", count);
        return count;
    }

    // Realm's change notifications are shifted by the header too.
    @Override
    public int dataOffset() {
        // A Realm insert at collection index 0 is therefore reported at adapter position 1, below
        // the header.
        return mHeaderCount;
    }

    //получаем тип view
    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderCount) return TYPE_HEADER;
        return TYPE_ITEM;
    }

    public class SubscriptionHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView mHeaderText;

        SubscriptionHeaderViewHolder(View v) {
            super(v);
            mHeaderText = v.findViewById(R.id.tv_subscription_header);
        }
    }

    //хранилище для элемента из адаптера
    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        private SubscriptionView mItemView;

        SubscriptionViewHolder(SubscriptionView subscriptionItemView) {
            super(subscriptionItemView);
            mItemView = subscriptionItemView;
        }
    }
}
