/*
 * Shows one feature as a row with a title, a description, a state text, a switch and a list of
 * missing permissions. The row follows two inputs: a permission flags integer pushed by the app's
 * permission helper, and the locally stored subscription, which is read again whenever the user
 * profile reports a property change. Once the feature, the subscription and a flag value of 0 or
 * more are all present, calculateState asks the feature for an EFeatureState and setState redraws
 * every widget from it. init must run before anything is drawn. Attaching to a window subscribes
 * again, and detaching releases the stream, the profile callback and the last toggle's disposable.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.features;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.dialogs.FullVersionDialog;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EFeatureState;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EFeatures;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EPerms;
import com.zalvabex.mobilesafaty.mobilesafety.ui.MainActivity;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.compaund.CompaundFunctions;
import com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionFragment;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.activities.BaseActivity;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.SwitchSwipe;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;
import com.zalvabex.mobilesafaty.mobilesafety.utils.system.DeviceStateUtils;
import com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class FeaturesView extends LinearLayout implements  CompoundButton.OnCheckedChangeListener {
    public final static String TAG = FeaturesView.class.getSimpleName();

    private OnFullVersionDialog mOnFullVaersionDialog;
    private TextView mTvState;
    private LinearLayout mLlPermision;
    private EFeatures mFeature;
    private LayoutInflater mLayoutInflator;
    private TextView mTvText;
    private TextView mTvDescription;
    private SwitchSwipe mChecker;
    private ColorStateList mColorRed;
    private ColorStateList mColorYellow;
    /**
     * A value of -1 means no permission flags have arrived yet, so calculateState does nothing
     * until the helper stream sets a value of 0 or more.
     */
    private int mFlagsPerm = -1;
    private Disposable mDisposable;
    private View mClicker;
    private UserProfile mUserProfile;
    private Observable.OnPropertyChangedCallback mProfileCallback;
    private Subscription mSubsription;
    /**
     * Holds the id of the subscription last used for a recalculation. initSubscription compares
     * against it, so a profile change that leaves the id the same (7 and then 7 again) does not
     * redraw the row.
     */
    private long mOldId = -1;
    /**
     * Holds only the disposable from the most recent toggle, since an earlier one is overwritten.
     * This one is passed to ValueUtils.undisposeAll on detach.
     */
    private Disposable mTmpDisposable;

    /**
     * Hands the callback to the CompaundFunctions instance instead of to a FeaturesView.
     */
    public static void setFullVersionDialogCallback(CompaundFunctions compound, OnFullVersionDialog onFullVaersionDialog) {
        compound.setOnFullVersionDialog(onFullVaersionDialog);
    }

    public void setOnFullVersionDialog(OnFullVersionDialog onFullVersionDialog) {
        mOnFullVaersionDialog = onFullVersionDialog;
    }

    /**
     * The constructors only build an empty LinearLayout. No child views exist, and setState does
     * nothing, until init is called.
     */
    public FeaturesView(Context context) {
        super(context);
    }

    public FeaturesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeaturesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binds the row to one feature: it inflates item_permission_group_check into this layout,
     * fills the title and tooltip from the feature's resources, and starts listening. If the
     * inflater service is missing, the views stay null and setState never draws, but listening
     * still starts.
     */
    public void init(EFeatures feature) {
        mFeature = feature;
        mLayoutInflator = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mColorRed = ContextCompat.getColorStateList(getContext(), R.color.selector_color_red);
        mColorYellow = ContextCompat.getColorStateList(getContext(), R.color.selector_color_yellow);
        if (mLayoutInflator != null) {
            View itemView = mLayoutInflator.inflate(R.layout.item_permission_group_check, this);
            mLlPermision = findViewById(R.id.ll_permision);
            mTvText = itemView.findViewById(R.id.tv_text);
            mTvText.setText(mFeature.mRes);

            mTvState = itemView.findViewById(R.id.tv_state);

            mTvDescription = itemView.findViewById(R.id.tv_description);
            mTvDescription.setText(mFeature.mResTooltip);
            mChecker = itemView.findViewById(R.id.checker);
            mClicker = itemView.findViewById(R.id.v_clicker);
        }

        initDisposable();
    }

    /**
     * Runs from both init and onAttachedToWindow. The permission subscription is created only when
     * none exists. The profile callback is removed from the previous profile and registered afresh
     * on whatever profile Auth holds now, so the old callback is dropped before a new one is
     * added.
     */
    private void initDisposable() {
        if (mFeature == null) {
            return;
        }

        if (mDisposable == null) {
            mDisposable = App.getAppRxHelpers(getContext())
                    .getPermissionHelper()
                    .getSourceHashAlwaysInt()
                    .subscribe(integer -> {
                        // Each emitted integer replaces the stored flags and triggers a
                        // recalculation.
                        mFlagsPerm = integer;
                        calculateState();
                    });
        }

        if (mUserProfile != null && mProfileCallback != null)
            mUserProfile.removeOnPropertyChangedCallback(mProfileCallback);

        mUserProfile = Auth.get().getUserProfile();
        mProfileCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                initSubscription();
            }
        };

        if (mUserProfile != null)
            mUserProfile.addOnPropertyChangedCallback(mProfileCallback);

        // Reads the subscription straight away so the row can be drawn without waiting for a
        // profile change.
        initSubscription();
    }

    private void initSubscription() {
        mSubsription = Auth.getSubscriptionLocal();
        // A null subscription leaves both mOldId and the row unchanged. mOldId is set after
        // calculateState, which also needs the permission flags, so a first read before any flags
        // arrive still records the id.
        if (mSubsription != null && mSubsription.getId() != mOldId) {
            calculateState();
            mOldId = mSubsription.getId();
        }
    }

    private void calculateState() {
        log.dt(TAG, "calculateState %b %b %b", mFeature != null, mSubsription != null, mFlagsPerm >= 0);
        // All three inputs must be present. Whichever arrives last, the flags or the subscription,
        // produces the first draw.
        if  (mFeature == null || mSubsription == null || mFlagsPerm < 0) {
            return;
        }

        log.dt(TAG, "calculateState permission %d", mFlagsPerm);
        // The allow settings are fetched from Auth on every recalculation rather than being kept
        // in a field.
        setState(mFeature.getFeatureState(mSubsription, Auth.get().getAllowSettings(), mFlagsPerm));
    }

    /**
     * mOldId and mSubsription are kept. After a reattach, initSubscription redraws only if the
     * subscription id has changed, while the next value from the permission stream still redraws.
     */
    private void destroyDisposable() {
        if (this.mDisposable != null) {
            this.mDisposable.dispose();
            this.mDisposable = null;
        }

        if (mUserProfile != null) {
            if (mProfileCallback != null)
                mUserProfile.removeOnPropertyChangedCallback(mProfileCallback);

            mUserProfile = null;
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initDisposable();
    }

    @Override
    protected void onDetachedFromWindow() {
        ValueUtils.undisposeAll(mTmpDisposable);
        super.onDetachedFromWindow();
        destroyDisposable();
    }

    /**
     * Redraws the row from one state: the state text, the switch position, the enabled look, the
     * full-version overlay, the permission list and the row's click behaviour. mFeature must
     * already be set, because the log line dereferences it.
     */
    public void setState(EFeatureState state) {
        // init state
        if (mTvState != null) {
            log.dt(TAG, "%s >>> setState %s", mFeature.toString(), state.toString());
            mTvState.setText(state.mRes);
            mChecker.setCheckedStraight(state.mEnabledAllow);
            mChecker.setClickable(!state.mFullVersionDialog);
            mChecker.setEnabled(!state.mFullVersionDialog);
            mTvDescription.setEnabled(!state.mFullVersionDialog);
            mTvState.setEnabled(!state.mFullVersionDialog);
            mTvText.setEnabled(!state.mFullVersionDialog);
            // The listener is set again after the switch position is applied. onCheckedChanged
            // re-runs calculateState, which in turn calls this method.
            mChecker.setOnCheckedChangeListener(this);
            // When the state asks for the full-version dialog, the v_clicker view is shown and
            // takes the touches instead of the disabled switch.
            mClicker.setVisibility(state.mFullVersionDialog ? VISIBLE : GONE);
            mClicker.setOnTouchListener(!state.mFullVersionDialog ? null : (v, event) -> {
                // Only ACTION_DOWN opens the dialog and is consumed; other actions fall through.
                // Each value the dialog emits opens SubscriptionFragment, which requires the host
                // activity to be a MainActivity.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    FullVersionDialog.show(v.getContext())
                            .subscribe(i -> {
                                MainActivity act = (MainActivity) DeviceStateUtils.getActivity(v);
                                act.replaceFragment(SubscriptionFragment.newInstance(act.getSupportFragmentManager()), true, true);
                            });
                    return true;
                }

                return false;
            });

            // The list is cleared on every state so permission entries do not pile up across
            // redraws, and it is hidden entirely in full-version mode.
            mLlPermision.removeAllViews();
            mLlPermision.setVisibility(state.mFullVersionDialog ? GONE : VISIBLE);

            // add perms info
            if (state.mAdditionalCheck) {
                // Required permissions are listed first in red, then partial ones in yellow. Both
                // lists are derived from the current flags.
                List<EPerms> list =  mFeature.getRequiredPermissions(mFlagsPerm);
                for (int i = 0; i < list.size(); i++) {
                    addPermissionView(mLlPermision, list.get(i), true);
                }

                list =  mFeature.getPartialPermissions(mFlagsPerm);
                for (int i = 0; i < list.size(); i++) {
                    addPermissionView(mLlPermision, list.get(i), false);
                }
            }

            // When the state is not clickable, a tap on the row itself goes to the full-version
            // callback. A clickable state clears that listener.
            setOnClickListener(state.mClickable ? null : v -> showFullVersionDialog());
        }

    }

    private void showFullVersionDialog() {
        if (mOnFullVaersionDialog != null)
            mOnFullVaersionDialog.onFullVersionDialogCallback();
    }

    private void addPermissionView(LinearLayout root, EPerms eperm, boolean required) {
        // Permissions whose mOption is false get no entry in the list.
        if (!eperm.mOption) {
            return;
        }
        TextView view = (TextView) mLayoutInflator.inflate(R.layout.item_permission_view, null);
        view.setText(eperm.mResInfo);
        view.setTextColor(required ? mColorRed : mColorYellow);
        view.setTag(eperm);
        root.addView(view);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        log.dt(TAG, "onCheckedChanged mFeature >>> %b", mFeature != null);
        if (mFeature != null) {
            // A null result leaves the previous disposable in mTmpDisposable.
            Disposable disposable = mFeature.setAllowState((BaseActivity) DeviceStateUtils.getActivity(buttonView), Auth.get().getAllowSettings(), isChecked);
            if (disposable != null) {
                mTmpDisposable = disposable;
            }

            // Redraws at once from the feature's own report of its state rather than from the
            // switch position.
            calculateState();
        }
    }

    /**
     * Called from a row tap when the state is not clickable. It is set through
     * setOnFullVersionDialog.
     */
    public interface OnFullVersionDialog {
        void onFullVersionDialogCallback();
    }

}
