/*
 * Binds a MoreViewModel and a UserProfile to the "more" screen layout. It shows the profile's full
 * name, formatted phone, an e-mail shown only when valid, the subscription name and status, and
 * the user photo with a fallback drawable, and it wires ten click targets. Both variables are
 * observed. Their setters and change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings consumes those bits to read only the changed values and update only the affected
 * views. Clicks go through listener objects tagged 1 to 10 that call back into
 * _internalCallbackOnClick, which turns the tag into a MoreViewModel.Task and passes it to the
 * model's onEvent.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.TitledDrawerItem;

public class ViewMoreBindingImpl extends ViewMoreBinding implements com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener.Listener  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Id-only views at slots 17 to 24, after the bound views in slots 0 to 16, for a 25-slot
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_profile_chevron, 17);
        sViewsWithIds.put(R.id.s_subs, 18);
        sViewsWithIds.put(R.id.cv_subscription, 19);
        sViewsWithIds.put(R.id.iv_profile_chevron_subs, 20);
        sViewsWithIds.put(R.id.s_cabinet, 21);
        sViewsWithIds.put(R.id.s_info, 22);
        sViewsWithIds.put(R.id.s_about, 23);
        sViewsWithIds.put(R.id.s_rateapp, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Items 10, 12, 14 and 16 and layout 6 are bound only for click listeners. Each item triggers
     * the same task as one of the cards, as mapped in _internalCallbackOnClick.
     */
    @NonNull
    private final TitledDrawerItem mboundView10;
    @NonNull
    private final TitledDrawerItem mboundView12;
    @NonNull
    private final TitledDrawerItem mboundView14;
    @NonNull
    private final TitledDrawerItem mboundView16;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * One final listener per source id 1 to 10; the field suffix is the source id plus 19, e.g.
     * mCallback27 carries id 8.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback22;

    // boilerplate fields
    private long mDirtyFlags = -1L;

    public ViewMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 25-slot array from root, which the private constructor unpacks into
        // the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ViewMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves two observable slots: 0 for the model and 1 for the profile data.
        super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[8]
        , (androidx.cardview.widget.CardView) bindings[13]
        , (androidx.cardview.widget.CardView) bindings[9]
        , (androidx.cardview.widget.CardView) bindings[11]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[15]
        , (androidx.cardview.widget.CardView) bindings[19]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[20]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
        , (android.view.View) bindings[23]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[22]
        , (android.view.View) bindings[24]
        , (android.view.View) bindings[18]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
        this.btnSubscriptionChange.setTag(null);
        this.cvAbout.setTag(null);
        this.cvCabinet.setTag(null);
        this.cvInfo.setTag(null);
        this.cvProfile.setTag(null);
        this.cvRateapp.setTag(null);
        this.ivUserImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TitledDrawerItem) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (TitledDrawerItem) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (TitledDrawerItem) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (TitledDrawerItem) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvSubscriptionType.setTag(null);
        this.tvUseremail.setTag(null);
        this.tvUsername.setTag(null);
        this.tvUserphone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 8);
        // Each listener holds this binding and its source id, never the model, so one set of
        // listeners stays valid across model changes and the model is looked up again on each
        // click.
        mCallback23 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 4);
        mCallback28 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 9);
        mCallback24 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 5);
        mCallback25 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 6);
        mCallback21 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 2);
        mCallback29 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 10);
        mCallback20 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 7);
        mCallback22 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 3);
        // The first pass therefore runs every block, including the listener wiring that only full
        // invalidation triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-invalidate bit. It appears in every mask in executeBindings,
                // and the click-listener block runs on it alone.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from either variable or from full invalidation, means a rebind is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 12 is the model and 60 the profile; any other id returns false.
        if (12 == variableId) {
            setModel((com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel) variable);
        }
        else if (60 == variableId) {
            setData((UserProfile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel Model) {
        // The model is observed in local slot 0, so its property changes reach onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable UserProfile Data) {
        // The profile is observed in slot 1; bit 0x2 makes every profile-derived value be read
        // again.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 for the model, 1 for the profile.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel) object, fieldId);
            case 1 :
                return onChangeData((UserProfile) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel Model, int fieldId) {
        // Model property ids map to bits: 0 (all) to 0x1, 9 to 0x4 (photo bitmap, mask 0x205), 92
        // to 0x8 (subscription status, mask 0x209). Returning true lets the base binding schedule
        // a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 9: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 92: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeData(UserProfile Data, int fieldId) {
        // Profile property ids map to bits: 0 (all) to 0x2, 74 to 0x10 and 43 to 0x20 (both under
        // the name mask 0x232), 46 to 0x40 (phone, 0x242), 48 to 0x80 (e-mail, 0x282), 29 to 0x100
        // (subscription id, 0x302).
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 74: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 43: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 46: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 48: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
            case 29: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock lets changes made during this pass
            // land in a fresh set of bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel Model = mModel;
        java.lang.String modelSubscriptionStatus = null;
        java.lang.String dataEmail = null;
        boolean validatorValidEmailDataEmail = false;
        int validatorValidEmailDataEmailVisibility = 0;
        UserProfile Data = mData;
        android.graphics.Bitmap modelBitmap = null;
        java.lang.String dataSurname = null;
        java.lang.String dataName = null;
        java.lang.String dataNameDataSurname = null;
        long dataSubscriptionId = 0;
        java.lang.String dataMsisdn = null;
        java.lang.String valueUtilsFormatPhoneDataMsisdn = null;

        // 0x20d = 0x200 + 0x8 + 0x4 + 0x1, the bits for any change that needs a model value.
        if ((dirtyFlags & 0x20dL) != 0) {
            // 0x209 = full invalidate + property 92 + model replaced.
            if (((dirtyFlags & 0x209L) != 0)) {
                if (Model != null) {
                    // read model.subscriptionStatus
                    modelSubscriptionStatus = Model.getSubscriptionStatus();
                }
            }
            if (((dirtyFlags & 0x205L) != 0)) {
                if (Model != null) {
                    // read model.bitmap
                    modelBitmap = Model.getBitmap();
                }
            }
        }
        // 0x3f2 joins 0x200 with every profile bit (0x2 and 0x10 to 0x100); each inner mask then
        // picks the subset for one value.
        if ((dirtyFlags & 0x3f2L) != 0) {
            // formatPhone is called even when Data is null, in which case it receives null.
            if (((dirtyFlags & 0x242L) != 0)) {

                    if (Data != null) {
                        // read data.msisdn
                        dataMsisdn = Data.getMsisdn();
                    }
                    // read com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils.formatPhone(data.msisdn)
                    valueUtilsFormatPhoneDataMsisdn = com.zalvabex.mobilesafaty.mobilesafety.utils.value.ValueUtils.formatPhone(dataMsisdn);
            }
            // The e-mail check decides visibility: a valid address makes tvUseremail VISIBLE, and
            // anything else makes it GONE.
            if (((dirtyFlags & 0x282L) != 0)) {

                    if (Data != null) {
                        // read data.email
                        dataEmail = Data.getEmail();
                    }
                    // read com.zalvabex.mobilesafaty.mobilesafety.utils.value.Validator.validEmail(data.email)
                    validatorValidEmailDataEmail = com.zalvabex.mobilesafaty.mobilesafety.utils.value.Validator.validEmail(dataEmail);
                if((dirtyFlags & 0x282L) != 0) {
                    if(validatorValidEmailDataEmail) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read Validator.validEmail(data.email) ? View.VISIBLE : View.GONE
                    validatorValidEmailDataEmailVisibility = ((validatorValidEmailDataEmail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Because the mask holds two property bits (0x10 and 0x20), a change to either name
            // part rebuilds the whole string, joined with one space; e.g. name A and surname B
            // give "A B".
            if (((dirtyFlags & 0x232L) != 0)) {
                    if (Data != null) {
                        // read data.surname
                        dataSurname = Data.getSurname();
                    }
                    if (Data != null) {
                        // read data.name
                        dataName = Data.getName();
                    }
                    dataNameDataSurname = dataName + " " + dataSurname;
            }
            // subscriptionId stays 0 when Data is null, and that 0 is still passed to
            // setSubscriptionName.
            if (((dirtyFlags & 0x302L) != 0)) {

                    if (Data != null) {
                        // read data.subscriptionId
                        dataSubscriptionId = Data.getSubscriptionId();
                    }
            }
        }
        if ((dirtyFlags & 0x209L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSubscriptionChange, modelSubscriptionStatus);
        }
        // The listeners are final and never change, so they are attached only on full
        // invalidation, i.e. on the first pass and after any invalidateAll.
        if ((dirtyFlags & 0x200L) != 0) {

            this.cvAbout.setOnClickListener(mCallback26);
            this.cvCabinet.setOnClickListener(mCallback22);
            this.cvInfo.setOnClickListener(mCallback24);
            // Source ids per view: cvProfile 1, layout 6 2, cvCabinet 3, item 10 4, cvInfo 5, item
            // 12 6, cvAbout 7, item 14 8, cvRateapp 9, item 16 10.
            this.cvProfile.setOnClickListener(mCallback20);
            this.cvRateapp.setOnClickListener(mCallback28);
            this.mboundView10.setOnClickListener(mCallback23);
            this.mboundView12.setOnClickListener(mCallback25);
            this.mboundView14.setOnClickListener(mCallback27);
            this.mboundView16.setOnClickListener(mCallback29);
            this.mboundView6.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x205L) != 0) {

            // Passes the model bitmap together with the ic_no_user_photo drawable as the
            // alternative.
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.setImageAlternative(this.ivUserImage, modelBitmap, getDrawableFromResource(this.ivUserImage, R.drawable.ic_no_user_photo));
        }
        if ((dirtyFlags & 0x302L) != 0) {

            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.setSubscriptionName(this.tvSubscriptionType, dataSubscriptionId);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            // Text and visibility of the e-mail view update under the same mask, so both reflect
            // the same address.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUseremail, dataEmail);
            this.tvUseremail.setVisibility(validatorValidEmailDataEmailVisibility);
        }
        if ((dirtyFlags & 0x232L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, dataNameDataSurname);
        }
        if ((dirtyFlags & 0x242L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserphone, valueUtilsFormatPhoneDataMsisdn);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps source id to task: 1 UserProfile, 2 Subscriptions, 3 and 4 WebCabinet, 5 and 6
        // Info, 7 and 8 AboutWindow, 9 and 10 Rate. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel model = mModel;



                // mModel is read once into a local, so the null check and the call see the same
                // instance; with no model set, the click is ignored.
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onEvent(callbackArg_0, com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel.Task.UserProfile);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // Layout 6 is the only source that leads to Subscriptions.
                    model.onEvent(callbackArg_0, com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel.Task.Subscriptions);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // The cabinet card (id 3) and item 10 (id 4) both lead to WebCabinet.
                    model.onEvent(callbackArg_0, com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel.Task.WebCabinet);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onEvent(callbackArg_0, com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel.Task.WebCabinet);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // The info card (id 5) and item 12 (id 6) both lead to Info.
                    model.onEvent(callbackArg_0, com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel.Task.Info);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onEvent(callbackArg_0, com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel.Task.Info);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // The about card (id 7) and item 14 (id 8) both lead to AboutWindow.
                    model.onEvent(callbackArg_0, com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel.Task.AboutWindow);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onEvent(callbackArg_0, com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel.Task.AboutWindow);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    // The rate card (id 9) and item 16 (id 10) both lead to Rate.
                    model.onEvent(callbackArg_0, com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel.Task.Rate);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel model = mModel;



                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.onEvent(callbackArg_0, com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.MoreViewModel.Task.Rate);
                }
                break;
            }
        }
    }
}
