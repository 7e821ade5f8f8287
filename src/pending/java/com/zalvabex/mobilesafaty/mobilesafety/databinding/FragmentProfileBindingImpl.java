/*
 * Keeps the profile form in sync with three observable sources: a view model that supplies the
 * avatar bitmap and the click action, a UserProfile that supplies field text and error messages,
 * and a ProfileAllowError whose flags go with each error. Setters and change notifications OR bits
 * into one dirty-flag word. executeBindings takes a snapshot of that word, clears it, then reads
 * and pushes only the values whose masks meet the set bits. Text typed into the name, surname,
 * email and additional-phone fields flows back into the UserProfile through inverse listeners
 * attached on a full rebind. The avatar button forwards clicks to the view model's imageProcess.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils;

/**
 * Serves as the target of the click wrapper built in the constructor, which calls
 * _internalCallbackOnClick with source id 1.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding implements com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no bound expressions are found by id and put in slots 12 to 16; slots 0 to 11
        // hold the views this class writes to.
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.scroll, 13);
        sViewsWithIds.put(R.id.g_left, 14);
        sViewsWithIds.put(R.id.g_right, 15);
        sViewsWithIds.put(R.id.bottom, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Click handler for the avatar button, created once in the constructor and attached only on a
     * full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * Hint TextViews paired with the fields: 4 with name, 6 with surname, 9 with additional phone,
     * 11 with email; each receives its field's error text and flag.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etAdditioaonalPhonephoneBinderAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the additional-phone field changes: it reads the value through
        // BindUtils.getPhoneBinder and stores it as data.additionalPhone. With no UserProfile set,
        // the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of data.additionalPhone
            java.lang.String callbackArg_0 = BindUtils.getPhoneBinder(etAdditioaonalPhone);
            com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile dataGetter = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            dataJavaLangObjectNull = (dataGetter) != (null);
            if (dataJavaLangObjectNull) {
                dataGetter.setAdditionalPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Email counterpart: copies the EditText's text into data.email and skips the copy when mData
     * is null; the name and surname listeners below work the same way for their fields.
     */
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.email
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile dataGetter = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            dataJavaLangObjectNull = (dataGetter) != (null);
            if (dataJavaLangObjectNull) {
                dataGetter.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.name
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile dataGetter = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            dataJavaLangObjectNull = (dataGetter) != (null);
            if (dataJavaLangObjectNull) {
                dataGetter.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener etSernameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.surname
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSername);
            com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile dataGetter = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            dataJavaLangObjectNull = (dataGetter) != (null);
            if (dataJavaLangObjectNull) {
                dataGetter.setSurname(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings allocates 17 slots, indices 0 to 16, which covers the highest index used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: slot 0 is the model, 1 the data and 2 the allower, matching the
        // updateRegistration calls in the setters and the switch in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontMaskedEditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontMaskedEditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ScrollView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        // Each view that mapBindings located by its tag has that tag cleared once it is captured.
        this.button.setTag(null);
        this.etAdditioaonalPhone.setTag(null);
        this.etEmail.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.etSername.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 1);
        // Runs last, so the click wrapper and every view already exist. It leaves only bit 0x20000
        // set, which is in every mask in executeBindings, so the first pass reads all values and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20000 instead of OR-ing: that bit alone forces every block in
     * executeBindings, including the one that attaches the click and text listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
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

    /**
     * Routes by variable id (12 model, 60 data, 10 allower). A value of the wrong type fails at
     * the cast, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12: model, 60: data, 10: allower
        if (12 == variableId) {
            setModel((com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet.ProfileViewModel) variable);
        }
        else if (60 == variableId) {
            setData((com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile) variable);
        }
        else if (10 == variableId) {
            setAllower((com.zalvabex.mobilesafaty.mobilesafety.entity.ProfileAllowError) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Points observation slot 0 at the new model, stores it and sets bit 0x1. That bit appears
     * only in mask 0x20009, so a new model refreshes just the avatar.
     */
    @Override
    public void setModel(@Nullable com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet.ProfileViewModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Uses slot 1 and bit 0x2. That bit is in every UserProfile mask, so replacing the profile
     * refreshes all text and error views.
     */
    @Override
    public void setData(@Nullable com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile Data) {
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Uses slot 2 and bit 0x4. That bit is in the four error masks only, so each error view is
     * redrawn and the plain text views are left alone.
     */
    @Override
    public void setAllower(@Nullable com.zalvabex.mobilesafaty.mobilesafety.entity.ProfileAllowError Allower) {
        updateRegistration(2, Allower);
        this.mAllower = Allower;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Dispatches by the slot index given to updateRegistration; returning true tells the base
     * class to schedule a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet.ProfileViewModel) object, fieldId);
            case 1 :
                return onChangeData((com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile) object, fieldId);
            case 2 :
                return onChangeAllower((com.zalvabex.mobilesafaty.mobilesafety.entity.ProfileAllowError) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole model changed and sets 0x1; id 9 sets 0x8. Both bits lie only in
     * mask 0x20009, so either one rereads the bitmap and resets the avatar.
     */
    private boolean onChangeModel(com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet.ProfileViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property id maps to its own bit so that only dependent views update. Example: id 88
     * sets 0x40, which among the specific masks is only in 0x24046. The next pass rereads
     * surnameError and ae_surname and redraws etSername and mboundView6, skipping every other
     * view.
     */
    private boolean onChangeData(com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for allower: ids 79, 23, 54 and 84 set 0x2000, 0x4000, 0x8000 and 0x10000. These
     * select the name, surname, additional-phone and email error blocks respectively.
     */
    private boolean onChangeAllower(com.zalvabex.mobilesafaty.mobilesafety.entity.ProfileAllowError Allower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and resetting under one lock means a change that lands mid-pass sets
        // fresh bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each source is read once into a local. When a source is null, the defaults below (null
        // strings, false flags) are what get pushed to the views.
        com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet.ProfileViewModel model = mModel;
        com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile data = mData;
        com.zalvabex.mobilesafaty.mobilesafety.entity.ProfileAllowError allower = mAllower;
        android.graphics.Bitmap modelBitmap = null;
        java.lang.String dataAdditionalPhone = null;
        java.lang.String dataEmailError = null;
        java.lang.String dataSurnameError = null;
        java.lang.String dataNameError = null;
        java.lang.String dataMsisdn = null;
        java.lang.String dataEmail = null;
        java.lang.String dataAdditionalPhoneError = null;
        java.lang.String dataSurname = null;
        java.lang.String dataName = null;
        boolean allowerAeName = false;
        boolean allowerAeAddphone = false;
        boolean allowerAeSurname = false;
        boolean allowerAeEmail = false;

        // 0x20009 combines full rebind, whole model (0x1) and model property 9 (0x8).
        if ((dirtyFlags & 0x20009L) != 0) {
                if (model != null) {
                    // read model.Bitmap
                    modelBitmap = model.getBitmap();
                }
        }
        // 0x3fff6 is the union of every mask that depends on UserProfile, so all data reads can be
        // skipped with one test.
        if ((dirtyFlags & 0x3fff6L) != 0) {
            // Each inner mask is full rebind plus whole data (0x2) plus the bit of the property
            // behind that value; for example, 0x20202 adds 0x200, which is set by property id 67.
            if ((dirtyFlags & 0x20202L) != 0) {
                if (data != null) {
                    // read data.AdditionalPhone
                    dataAdditionalPhone = data.getAdditionalPhone();
                }
            }
            // Error masks also include whole-allower 0x4 and one allower bit because error text
            // and flag are applied together: 0x30806 adds 0x800 (data id 98) and 0x10000 (allower
            // id 84).
            if ((dirtyFlags & 0x30806L) != 0) {
                if (data != null) {
                    // read data.EmailError
                    dataEmailError = data.getEmailError();
                }
            }
            if ((dirtyFlags & 0x24046L) != 0) {
                if (data != null) {
                    // read data.SurnameError
                    dataSurnameError = data.getSurnameError();
                }
            }
            if ((dirtyFlags & 0x22016L) != 0) {
                if (data != null) {
                    // read data.NameError
                    dataNameError = data.getNameError();
                }
            }
            if ((dirtyFlags & 0x20102L) != 0) {
                if (data != null) {
                    // read data.Msisdn
                    dataMsisdn = data.getMsisdn();
                }
            }
            if ((dirtyFlags & 0x21002L) != 0) {
                if (data != null) {
                    // read data.Email
                    dataEmail = data.getEmail();
                }
            }
            if ((dirtyFlags & 0x28406L) != 0) {
                if (data != null) {
                    // read data.AdditionalPhoneError
                    dataAdditionalPhoneError = data.getAdditionalPhoneError();
                }
            }
            if ((dirtyFlags & 0x20082L) != 0) {
                if (data != null) {
                    // read data.Surname
                    dataSurname = data.getSurname();
                }
            }
            if ((dirtyFlags & 0x20022L) != 0) {
                if (data != null) {
                    // read data.Name
                    dataName = data.getName();
                }
            }
        }
        // 0x3ec56 is the union of the four error masks; the inner tests reuse those masks, so each
        // flag is read exactly when its error view will be redrawn.
        if ((dirtyFlags & 0x3ec56L) != 0) {
            if ((dirtyFlags & 0x22016L) != 0) {
                if (allower != null) {
                    // read allower.ae_name
                    allowerAeName = allower.getAe_name();
                }
            }
            if ((dirtyFlags & 0x28406L) != 0) {
                if (allower != null) {
                    // read allower.ae_addphone
                    allowerAeAddphone = allower.getAe_addphone();
                }
            }
            if ((dirtyFlags & 0x24046L) != 0) {
                if (allower != null) {
                    // read allower.ae_surname
                    allowerAeSurname = allower.getAe_surname();
                }
            }
            if ((dirtyFlags & 0x30806L) != 0) {
                if (allower != null) {
                    // read allower.ae_email
                    allowerAeEmail = allower.getAe_email();
                }
            }
        }

        // Listeners are attached only on a full rebind, meaning the first pass or after
        // invalidateAll, and not on each property change.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.button.setOnClickListener(mCallback13);
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.setListener(this.etAdditioaonalPhone, etAdditioaonalPhonephoneBinderAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSernameandroidTextAttrChanged);
        }
        // The additional phone is written through BindUtils.setPhoneBinder, the counterpart of the
        // getPhoneBinder read in its inverse listener.
        if ((dirtyFlags & 0x20202L) != 0) {
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.setPhoneBinder(this.etAdditioaonalPhone, dataAdditionalPhone);
        }
        // The error text and its allower flag go to both the field and its paired hint TextView;
        // the last hint argument unboxes Boolean.TRUE, so it is always true.
        if ((dirtyFlags & 0x28406L) != 0) {
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.registrationEditTextBindError(this.etAdditioaonalPhone, dataAdditionalPhoneError, allowerAeAddphone);
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.registrationHintTextBindError(this.mboundView9, dataAdditionalPhoneError, allowerAeAddphone, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.TRUE));
        }
        if ((dirtyFlags & 0x21002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, dataEmail);
        }
        if ((dirtyFlags & 0x30806L) != 0) {
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.registrationEditTextBindError(this.etEmail, dataEmailError, allowerAeEmail);
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.registrationHintTextBindError(this.mboundView11, dataEmailError, allowerAeEmail, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.TRUE));
        }
        if ((dirtyFlags & 0x20022L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, dataName);
        }
        if ((dirtyFlags & 0x22016L) != 0) {
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.registrationEditTextBindError(this.etName, dataNameError, allowerAeName);
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.registrationHintTextBindError(this.mboundView4, dataNameError, allowerAeName, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.TRUE));
        }
        // etPhone receives msisdn in one direction only: no inverse listener is attached to it, so
        // edits there are not copied into the profile.
        if ((dirtyFlags & 0x20102L) != 0) {
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.setPhoneBinder(this.etPhone, dataMsisdn);
        }
        if ((dirtyFlags & 0x20082L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSername, dataSurname);
        }
        if ((dirtyFlags & 0x24046L) != 0) {
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.registrationEditTextBindError(this.etSername, dataSurnameError, allowerAeSurname);
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.registrationHintTextBindError(this.mboundView6, dataSurnameError, allowerAeSurname, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.TRUE));
        }
        // The placeholder drawable is passed along with the bitmap; the bitmap stays null when no
        // model is set.
        if ((dirtyFlags & 0x20009L) != 0) {
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.setImageAlternative(this.ivAvatar, modelBitmap, getDrawableFromResource(ivAvatar, R.drawable.ic_no_user_photo));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.zalvabex.mobilesafaty.mobilesafety.ui.cabinet.ProfileViewModel model = mModel;

        // mModel is read once into a local, and with no model set the click does nothing. sourceId
        // is not checked because this class creates a single callback, id 1.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.imageProcess();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
