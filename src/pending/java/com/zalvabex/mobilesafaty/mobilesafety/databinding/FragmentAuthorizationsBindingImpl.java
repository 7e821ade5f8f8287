/*
 * Links an AuthorizationViewModel to the authorization screen in both directions. Model values
 * fill the phone field, the OTP pin view, the toolbar, the retry timer text, the links text and
 * the next button, and typing in the phone field or pin writes back into the model. Each observed
 * property has its own dirty bit from 0x2 to 0x2000. 0x1 marks a new model or an all-properties
 * change, and 0x4000 marks a full invalidation. executeBindings takes and clears the bits, calls
 * only the getters whose masks are hit, derives visibility and colour, then updates only the
 * affected views. Two small listener classes hold the model and forward clicks to doClick or
 * clickSubmit.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.authorization.AuthorizationViewModel;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils;

public class FragmentAuthorizationsBindingImpl extends FragmentAuthorizationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only gh_top is looked up by id, into slot 9; the other nine views are matched through
        // their binding tags into slots 0 to 8.
        sViewsWithIds.put(R.id.gh_top, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The phone entry field; BindUtils both writes the model's phone into it and reads the typed
     * value back out.
     */
    @NonNull
    private final com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontMaskedEditText mboundView3;
    // listeners
    private OnClickListenerImpl mModelClickSubmitAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mModelDoClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
        private InverseBindingListener mboundView3phoneBinderAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of model.phone
                //         is model.setPhone(((String) callbackArg_0))
                java.lang.String callbackArg_0 = BindUtils.getPhoneBinder(mboundView3);
                // localize variables for thread safety
                // model
                AuthorizationViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                // With no model set, the typed value is simply dropped.
                if (modelJavaLangObjectNull) {

                    model.setPhone(((String) callbackArg_0));
                }
            }
        };
        /**
         * Two-way partner for the pin: on each text change it copies the pin view's current string
         * into authorizationCode.
         */
        private InverseBindingListener tvPinandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of model.authorizationCode
                //         is model.setAuthorizationCode(((String) callbackArg_0))
                java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPin);
                // localize variables for thread safety
                // model
                AuthorizationViewModel model = mModel;
                // model != null
                boolean modelJavaLangObjectNull = false;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.setAuthorizationCode(((String) callbackArg_0));
                }
            }
        };
    // Gloabl df variable
    private long mDirtyFlags = -1L;

    public FragmentAuthorizationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold indexes 0 to 9: the root, the phone field and the eight views passed up
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAuthorizationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.mukesh.OtpView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.btnNext.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontMaskedEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.rlAll.setTag(null);
        this.toolbar.setTag(null);
        this.tvLinks.setTag(null);
        this.tvPin.setTag(null);
        this.tvRetry.setTag(null);
        this.tvThanksText2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is part of every mask in executeBindings, so this single bit makes the
                // next pass refresh every view and reinstall the listeners.
                mDirtyFlags = 0x4000L;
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
        // 12 is this binding's id for the model; any other id returns false so the caller knows it
        // was not handled.
        if (12 == variableId) {
            setModel((AuthorizationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AuthorizationViewModel Model) {
        // Slot 0 moves observation to the new model; its property changes then reach onFieldChange
        // case 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((AuthorizationViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each property id maps to one bit, and each bit appears only in the masks of the getters fed
     * by that property. For example, id 27 sets 0x10, which hits only the phone mask 0x4011, so
     * only getPhone and setPhoneBinder run. An id not listed returns false and causes no rebind.
     */
    private boolean onChangeModel(AuthorizationViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 81) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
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
        java.lang.String authorizationCode = null;
        boolean isButtonEnabled = false;
        java.lang.CharSequence spannedString = null;
        java.lang.String timerString = null;
        boolean timerWork = false;
        android.graphics.drawable.Drawable navigationIcon = null;
        boolean retryEnabled = false;
        java.lang.String title = null;
        int timerWorkInt1TvRetryAndroidColorWhiteTvRetryAndroidColorButtonBlue = 0;
        boolean stateModelIsStateCode = false;
        java.lang.String phone = null;
        com.zalvabex.mobilesafaty.mobilesafety.ui.authorization.AuthorizationViewModel Model = mModel;
        int stateModelIsStateCodeViewVISIBLEViewGONE = 0;
        int tvPinandroidVisibilityViewGONEViewVISIBLE = 0;
        int timerVisibleViewVISIBLEViewGONE = 0;
        boolean timerVisible = false;
        int countOfOTP = 0;
        java.lang.String message = null;
        OnClickListenerImpl modelClickSubmitListener = null;
        OnClickListenerImpl1 modelDoClickListener = null;

        // 0x7fff is bits 0 to 14, the full set of flags this binding can raise.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each read needs both its mask and a non-null model; when the model is null, the
            // defaults declared above (false, null, 0) reach the views.
            if (((dirtyFlags & 0x6001L) != 0) && (Model != null)) {
                    // read model.isButtonEnabled
                    isButtonEnabled = Model.isButtonEnabled();
                    // model::doClick
                    if (mModelDoClickAndroidViewViewOnClickListener == null) {
                        mModelDoClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    // Retargets the cached listener to the current model. Because the model is
                    // non-null here, setValue returns the listener itself.
                    modelDoClickListener = mModelDoClickAndroidViewViewOnClickListener.setValue(Model);
            }
            if (((dirtyFlags & 0x4101L) != 0) && (Model != null)) {
                    // read model.retryEnabled
                    retryEnabled = Model.getRetryEnabled();
                    // model::clickSubmit
                    if (mModelClickSubmitAndroidViewViewOnClickListener == null) {
                        mModelClickSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    modelClickSubmitListener = mModelClickSubmitAndroidViewViewOnClickListener.setValue(Model);
            }
            if (((dirtyFlags & 0x4009L) != 0) && (Model != null)) {
                    // read model.message
                    message = Model.getMessage();
            }
            if (((dirtyFlags & 0x5001L) != 0) && (Model != null)) {
                    // read model.spannedString
                    spannedString = Model.getSpannedString();
            }
            if (((dirtyFlags & 0x4011L) != 0) && (Model != null)) {
                    // read model.phone
                    phone = Model.getPhone();
            }
            if (((dirtyFlags & 0x4021L) != 0) && (Model != null)) {
                    // read model.stateCode
                    stateModelIsStateCode = Model.isStateCode();
            }
            if (((dirtyFlags & 0x4081L) != 0) && (Model != null)) {
                    // read model.countOfOTP
                    countOfOTP = Model.getCountOfOTP();
            }
            if (((dirtyFlags & 0x4401L) != 0) && (Model != null)) {
                    // read model.timerWork
                    timerWork = ViewDataBinding.safeUnbox(Model.getTimerWork());
            }
            if (((dirtyFlags & 0x4005L) != 0) && (Model != null)) {
                    // read model.title
                    title = Model.getTitle();
            }
            if (((dirtyFlags & 0x4201L) != 0) && (Model != null)) {
                    // read model.timerString
                    timerString = Model.getTimerString();
            }
            if (((dirtyFlags & 0x4003L) != 0) && (Model != null)) {
                    // read model.navigationIcon
                    navigationIcon = Model.getNavigationIcon();
            }
            if (((dirtyFlags & 0x4041L) != 0) && (Model != null)) {
                    // read model.authorizationCode
                    authorizationCode = Model.getAuthorizationCode();
            }
            // This mask also contains the stateCode bit 0x20, because retry visibility combines
            // timerVisible with stateCode.
            if (((dirtyFlags & 0x4821L) != 0) && (Model != null)) {
                    // read model.timerVisible
                    timerVisible = Model.getTimerVisible();
            }


            // stateCode true hides the phone field and rlAll and shows the pin; false does the
            // opposite. Both values come from one read, so the two groups are never visible at the
            // same time.
            if (((dirtyFlags & 0x4021L) != 0)) {
                // read model.stateCode ? View.GONE : View.VISIBLE
                stateModelIsStateCodeViewVISIBLEViewGONE = ((stateModelIsStateCode) ? (View.GONE) : (View.VISIBLE));
                // read model.stateCode ? View.VISIBLE : View.GONE
                tvPinandroidVisibilityViewGONEViewVISIBLE = ((stateModelIsStateCode) ? (View.VISIBLE) : (View.GONE));
            }
            // Model.isStateCode is called without a null check. This is reached only after the &&
            // short-circuit, and timerVisible stays false when Model is null, so with no model the
            // call is skipped and GONE is chosen.
            if (((dirtyFlags & 0x4821L) != 0)) {

                    // read (model.timerVisible && model.stateCode) ? View.VISIBLE : View.GONE
                    timerVisibleViewVISIBLEViewGONE = ((timerVisible && Model.isStateCode()) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if (((dirtyFlags & 0x4401L) != 0)) {
                // read model.timerWork ? darkHeader : switch_color_blue
                timerWorkInt1TvRetryAndroidColorWhiteTvRetryAndroidColorButtonBlue = ((timerWork) ?
                    (getColorFromResource(tvRetry, R.color.darkHeader)) :
                    (getColorFromResource(tvRetry, R.color.switch_color_blue)));
        }
        // batch finished
        if ((dirtyFlags & 0x6001L) != 0) {

            // Enabled state and clickability share isButtonEnabled, so a disabled button also gets
            // no doClick handler.
            this.btnNext.setEnabled(isButtonEnabled);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnNext, modelDoClickListener, isButtonEnabled);
        }
        if ((dirtyFlags & 0x4021L) != 0) {

            // The phone field and rlAll share one visibility value and tvPin takes the opposite
            // one.
            this.mboundView3.setVisibility(stateModelIsStateCodeViewVISIBLEViewGONE);
            this.rlAll.setVisibility(stateModelIsStateCodeViewVISIBLEViewGONE);
            this.tvPin.setVisibility(tvPinandroidVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4011L) != 0) {

            BindUtils.setPhoneBinder(this.mboundView3, phone);
        }
        // These wirings depend only on views, not on model values, so they are installed once per
        // full invalidation.
        if ((dirtyFlags & 0x4000L) != 0) {

            BindUtils.setListener(this.mboundView3, mboundView3phoneBinderAttrChanged);
            BindUtils.setActionDoneClick(this.mboundView3, btnNext);
            BindUtils.setActionDoneClick(this.tvPin, btnNext);
            // Only the after-change hook is supplied, as the pin's inverse listener; the
            // before-change and on-change callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPin, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPinandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x4003L) != 0) {

            this.toolbar.setNavigationIcon(navigationIcon);
        }
        if ((dirtyFlags & 0x4005L) != 0) {

            this.toolbar.setTitle(title);
        }
        if ((dirtyFlags & 0x5001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLinks, spannedString);
        }
        if ((dirtyFlags & 0x4041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPin, authorizationCode);
        }
        if ((dirtyFlags & 0x4081L) != 0) {

            // The pin's item count follows countOfOTP, which is 0 when there is no model.
            tvPin.setItemCount(countOfOTP);
        }
        if ((dirtyFlags & 0x4201L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRetry, timerString);
        }
        if ((dirtyFlags & 0x4401L) != 0) {

            // The colour was chosen above: darkHeader while timerWork is true, otherwise
            // switch_color_blue. Both are resolved through tvRetry's resources.
            this.tvRetry.setTextColor(timerWorkInt1TvRetryAndroidColorWhiteTvRetryAndroidColorButtonBlue);
        }
        if ((dirtyFlags & 0x4821L) != 0) {

            // Shown only when both timerVisible and stateCode are true.
            this.tvRetry.setVisibility(timerVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4101L) != 0) {

            // retryEnabled decides whether the clickSubmit handler is attached to tvRetry.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvRetry, modelClickSubmitListener, retryEnabled);
        }
        if ((dirtyFlags & 0x4009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThanksText2, message);
        }
    }
    //Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The target model, replaced on each pass through setValue; onClick forwards to it.
         */
        private AuthorizationViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            value.doClick(arg0); 
        }

        public OnClickListenerImpl1 setValue(AuthorizationViewModel value) {
            this.value = value;
            // Returning null for a null model leaves the view with no handler instead of one that
            // would call a null model.
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AuthorizationViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to clickSubmit on the model set most recently.
            value.clickSubmit(arg0); 
        }

        public OnClickListenerImpl setValue(AuthorizationViewModel value) {
            this.value = value;
            // As in the other stub, a null model yields a null listener, so nothing is attached.
            return value == null ? null : this;
        }
    }
}
