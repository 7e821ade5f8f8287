/*
 * Fills the error-screen views from an AuthorizationErrorViewModel, picking the message text from
 * the model's state. Changes are tracked as bits in mDirtyFlags: 0x1 for a new model or an
 * all-properties change, 0x2 for property id 15, and 0x4 for a full invalidation. setModel and
 * onChangeModel set bits and request a rebind. executeBindings takes and clears the bits under the
 * lock, then updates only what they cover. The call-phone action on tvCall depends on no model
 * value, so it is applied only when the 0x4 bit is set.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.authorization_error.AuthorizationErrorViewModel;

public class FragmentErrorAuthorizationsBindingImpl extends FragmentErrorAuthorizationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the toolbar and guideline are looked up by id, into slots 3 and 4. The root,
        // tvMessage and tvCall are matched through their binding tags into slots 0, 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.gl_message, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Gloabl df variable
    private long mDirtyFlags = -1L;

    public FragmentErrorAuthorizationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold indexes 0 to 4, the root plus the four views passed up below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentErrorAuthorizationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is where setModel registers the model, and it matches case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags once mapping is done, leaving these views' tags free.
        this.mboundView0.setTag(null);
        this.tvCall.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This replaces the initial -1 with the one bit that
                // every check in executeBindings accepts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the id this binding uses for the model; any other id is reported as not handled by
        // returning false.
        if (12 == variableId) {
            setModel((AuthorizationErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AuthorizationErrorViewModel Model) {
        // Moves observation from the previous model to the new one under slot 0, so its property
        // changes reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its model variable, id 12, has changed.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((AuthorizationErrorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(AuthorizationErrorViewModel Model, int fieldId) {
        // fieldId 0 means every property may have changed. Both it and id 15 fall inside the 0x7
        // mask, so either one recomputes the message; any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsBlackList = false;
        java.lang.String modelIsBlackListTvMessageAndroidStringAuthotizationErrorBlacklistMessageTvMessageAndroidStringAuthotizationErrorBlockMessage = null;
        com.zalvabex.mobilesafaty.mobilesafety.request.NotificationException.Notification state = null;
        com.zalvabex.mobilesafaty.mobilesafety.ui.authorization_error.AuthorizationErrorViewModel Model = mModel;

        // 0x7 covers all three bits. For example, a change to property 15 sets only 0x2: 0x2 & 0x7
        // is nonzero, so the message is rebuilt, but 0x2 & 0x4 is zero, so callPhone is not run
        // again.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no model, state stays null and the BlackList test is false, so the block
                // message is shown.
                if (Model != null) {
                    // read model.state
                    state = Model.getState();
                }


                // read model.state ==  com.zalvabex.mobilesafaty.mobilesafety.request.NotificationException.Notification.BlackList
                modelIsBlackList = (com.zalvabex.mobilesafaty.mobilesafety.request.NotificationException.Notification.BlackList) == (state);
            if ((dirtyFlags & 0x7L) != 0) {
                if (modelIsBlackList) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // The text comes from tvMessage's resources: the blacklist string for the BlackList
            // state, and the block string for every other state, including null.
            if (modelIsBlackList) {
                    // read model.state ==  com.zalvabex.mobilesafaty.mobilesafety.request.NotificationException.Notification.BlackList
                    modelIsBlackListTvMessageAndroidStringAuthotizationErrorBlacklistMessageTvMessageAndroidStringAuthotizationErrorBlockMessage = tvMessage.getResources().getString(R.string.authotization_error_blacklist_message);
            }
            else {
                    // read model.state ==  com.zalvabex.mobilesafaty.mobilesafety.request.NotificationException.Notification.BlackList
                    modelIsBlackListTvMessageAndroidStringAuthotizationErrorBlacklistMessageTvMessageAndroidStringAuthotizationErrorBlockMessage = tvMessage.getResources().getString(R.string.authotization_error_block_message);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a full invalidation, that is, at construction or after invalidateAll,
            // because its input is a fixed string resource and never the model.
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.callPhone(this.tvCall, tvCall.getResources().getString(R.string.call_phone2));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same 0x7 mask as the branch that computed the string, so the text is never
            // set from the unassigned null default.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, modelIsBlackListTvMessageAndroidStringAuthotizationErrorBlacklistMessageTvMessageAndroidStringAuthotizationErrorBlockMessage);
        }
    }
}
