/*
 * Binds a registration screen's views to four observable objects: a RegAllowError (allower), a
 * RegistrationViewModel (model), a UserProfile (data) and a Password. Setters and property-change
 * callbacks only set dirty bits under this object's lock and ask for a rebind. executeBindings
 * later takes and clears those bits, derives visibilities, texts, colors, icons and error states,
 * and writes only the views whose masks overlap what it took. User edits flow back through
 * InverseBindingListener fields into data or password, and two eye-icon clicks reach
 * _internalCallbackOnClick. The constructor must end with invalidateAll so the first pass writes
 * every view and attaches every listener.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Password;
import com.zalvabex.mobilesafaty.mobilesafety.entity.RegAllowError;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EAdditionalDataType;
import com.zalvabex.mobilesafaty.mobilesafety.ui.registration.RegistrationViewModel;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.HintFontTextView;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.selectanswer.ESelectAnswerView;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.selectanswer.SelectAnswerView;

/**
 * Implements OnClickListener.Listener so the two click callbacks built in the constructor route
 * back into _internalCallbackOnClick, carrying source ids 1 and 2.
 */
public class FragmentRegistrationBindingImpl extends FragmentRegistrationBinding implements com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout binds no included layouts; mapBindings receives it as is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expressions to their slots in the bindings
     * array. Slots 51 to 53 are handed to the superclass constructor but never get setTag(null),
     * since they were found by id rather than by a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvh_selector, 51);
        sViewsWithIds.put(R.id.rbg_select_type, 52);
        sViewsWithIds.put(R.id.rl_buttons, 53);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mboundViewN field holds the view at slot N of the bindings array, assigned in the
     * constructor. Named views such as etName or btnNext are inherited from
     * FragmentRegistrationBinding instead.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontMaskedEditText mboundView14;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.HintFontTextView mboundView21;
    @NonNull
    private final android.widget.RelativeLayout mboundView25;
    /**
     * Eye icon beside the password field: its click goes to mCallback17 (source 1) and its
     * drawable follows Password.getVisible.
     */
    @NonNull
    private final android.widget.ImageView mboundView27;
    /**
     * Container whose visibility is the model's getPasswordErrBlockVisible value, passed straight
     * to setVisibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView28;
    /**
     * Uppercase rule row: this layout's alpha, the icon in mboundView30 and the text color of
     * mboundView31 together show the state of the uppercase check.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView29;
    @NonNull
    private final android.widget.ImageView mboundView30;
    @NonNull
    private final android.widget.TextView mboundView31;
    /**
     * Digits rule row, paired with icon mboundView33 and label mboundView34.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView32;
    @NonNull
    private final android.widget.ImageView mboundView33;
    @NonNull
    private final android.widget.TextView mboundView34;
    /**
     * Minimum length rule row, paired with icon mboundView36 and label mboundView37.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView35;
    @NonNull
    private final android.widget.ImageView mboundView36;
    @NonNull
    private final android.widget.TextView mboundView37;
    @NonNull
    private final android.widget.RelativeLayout mboundView39;
    /**
     * Eye icon beside the repeat-password field: its click goes to mCallback18 (source 2) and its
     * drawable follows Password.getVisibleRepass.
     */
    @NonNull
    private final android.widget.ImageView mboundView41;
    @NonNull
    private final android.widget.TextView mboundView42;
    @NonNull
    private final com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.HintFontTextView mboundView43;
    @NonNull
    private final android.widget.TextView mboundView45;
    @NonNull
    private final android.widget.TextView mboundView46;
    @NonNull
    private final android.widget.ImageView mboundView48;
    @NonNull
    private final android.widget.TextView mboundView49;
    @NonNull
    private final android.widget.TextView mboundView6;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Both callbacks are built once in the constructor and attached to the eye icons only during a
     * full-invalidation pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // listeners
    private OnClickListenerImpl mModelValidateAndroidViewViewOnClickListener;
    /**
     * Reused from pass to pass: executeBindings creates each one lazily, then points it at the
     * current model with setValue before handing it to btnNext or btnQuestions.
     */
    private OnClickListenerImpl1 mModelOnSecretQuestionSelectAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener etAdditioaonalPhonephoneBinderAttrChanged = new InverseBindingListener() {
        // Runs when BindUtils reports a change in the additional phone field. It reads the
        // formatted value back through BindUtils.getPhoneBinder and stores it on the bound
        // profile.
        @Override
        public void onChange() {
            // Inverse of BindUtils.getPhoneBinder(etAdditioaonalPhone)
            //         is data.setAdditionalPhone(((String) callbackArg_0))
            java.lang.String callbackArg_0 = BindUtils.getPhoneBinder(etAdditioaonalPhone);
            // localize variables for thread safety
            // data
            com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data != null
            dataJavaLangObjectNull = (data) != (null);
            // With no profile bound the edit is dropped. Nothing is kept for a profile set later.
            if (dataJavaLangObjectNull) {
                data.setAdditionalPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener etAnsweranswerViewValueAttrChanged = new InverseBindingListener() {
        // Registered through SelectAnswerView.initListenerAnswer during the full-invalidation
        // pass. The answer text, in whatever form SelectAnswerView.getAnswer returns it, goes to
        // the profile's secret answer.
        @Override
        public void onChange() {
            // Inverse of SelectAnswerView.getAnswer(etAnswer)
            //         is data.setSecretAnswer(((String) callbackArg_0))
            java.lang.String callbackArg_0 = SelectAnswerView.getAnswer(etAnswer);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile data = mData;
            // data != null
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setSecretAnswer(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Attached as the change hook of a TextWatcher during the full-invalidation pass. Each
        // text change copies the whole current string into the profile's email.
        @Override
        public void onChange() {
            // Inverse of TextViewBindingAdapter.getTextString(etEmail)
            //         is data.setEmail(((String) callbackArg_0))
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etEmail);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile data = mData;
            // data != null
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the name field: every keystroke overwrites the profile's name with the
        // full field text.
        @Override
        public void onChange() {
            // Inverse of TextViewBindingAdapter.getTextString(etName)
            //         is data.setName(((String) callbackArg_0))
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile data = mData;
            // data != null
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener etPasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Writes into the Password object rather than the profile. The field's input is capped at
        // 30 characters by setMaxLength in the full-invalidation pass.
        @Override
        public void onChange() {
            // Inverse of TextViewBindingAdapter.getTextString(etPassword)
            //         is password.setPassword(((String) callbackArg_0))
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPassword);
            // localize variables for thread safety
            // password != null
            boolean passwordJavaLangObjectNull = false;
            // password
            com.zalvabex.mobilesafaty.mobilesafety.entity.Password password = mPassword;
            // password != null
            passwordJavaLangObjectNull = (password) != (null);
            // A null Password means the typed text is not stored anywhere.
            if (passwordJavaLangObjectNull) {
                password.setPassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener etPhonephoneBinderAttrChanged = new InverseBindingListener() {
        // etPhone and mboundView14 both write the same msisdn property. executeBindings shows only
        // one of them at a time, chosen by the exists-and-not-freemium test.
        @Override
        public void onChange() {
            // Inverse of BindUtils.getPhoneBinder(etPhone)
            //         is data.setMsisdn(((String) callbackArg_0))
            java.lang.String callbackArg_0 = BindUtils.getPhoneBinder(etPhone);
            // localize variables for thread safety
            // data
            com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data != null
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setMsisdn(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener etRepasswordandroidTextAttrChanged = new InverseBindingListener() {
        // Stores the repeat field into the Password object; comparing it with the first password
        // is left to Password.
        @Override
        public void onChange() {
            // Inverse of TextViewBindingAdapter.getTextString(etRepassword)
            //         is password.setRepassword(((String) callbackArg_0))
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etRepassword);
            // localize variables for thread safety
            // password != null
            boolean passwordJavaLangObjectNull = false;
            // password
            com.zalvabex.mobilesafaty.mobilesafety.entity.Password password = mPassword;
            // password != null
            passwordJavaLangObjectNull = (password) != (null);
            if (passwordJavaLangObjectNull) {
                password.setRepassword(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener etSurnameandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for the surname field, storing into the profile's surname.
        @Override
        public void onChange() {
            // Inverse of TextViewBindingAdapter.getTextString(etSurname)
            //         is data.setSurname(((String) callbackArg_0))
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etSurname);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile data = mData;
            // data != null
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setSurname(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener mboundView14phoneBinderAttrChanged = new InverseBindingListener() {
        // Twin of the etPhone listener for the phone field shown in the phone-only layout; both
        // feed setMsisdn.
        @Override
        public void onChange() {
            // Inverse of BindUtils.getPhoneBinder(mboundView14)
            //         is data.setMsisdn(((String) callbackArg_0))
            java.lang.String callbackArg_0 = BindUtils.getPhoneBinder(mboundView14);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile data = mData;
            // data != null
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setMsisdn(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private InverseBindingListener rbSelectEmailandroidCheckedAttrChanged = new InverseBindingListener() {
        // Attached through CompoundButtonBindingAdapter.setListeners, so it runs on every change
        // of the email radio button's checked state, including changes made by setChecked during a
        // bind.
        @Override
        public void onChange() {
            // Inverse of rbSelectEmail.isChecked()
            //         is data.setCheckedEmail((callbackArg_0))
            boolean callbackArg_0 = rbSelectEmail.isChecked();
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile data = mData;
            // data != null
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setCheckedEmail(callbackArg_0);
            }
        }
    };
    private InverseBindingListener rbSelectPhoneandroidCheckedAttrChanged = new InverseBindingListener() {
        // Same for the phone radio button, storing its state through setCheckedPhone.
        @Override
        public void onChange() {
            // Inverse of rbSelectPhone.isChecked()
            //         is data.setCheckedPhone((callbackArg_0))
            boolean callbackArg_0 = rbSelectPhone.isChecked();
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile data = mData;
            // data != null
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setCheckedPhone(callbackArg_0);
            }
        }
    };

    /**
     * Second word of dirty bits. Outside executeBindings it is only ever assigned zero, by
     * invalidateAll; during a pass only the local copy gains bits, which record which side of a
     * condition a derived value took.
     */
    private long mDirtyFlags_1 = -1L;
    /**
     * Bits 0x1 to 0x8 mark the four variables as replaced; 0x10 to 0x800 are allower properties,
     * 0x1000 to 0x4000 model properties, 0x8000 to 0x100000000 profile properties and 0x200000000
     * to 0x80000000000 password properties. 0x100000000000 is the full-invalidation bit, part of
     * every mask that guards a view write. The -1 starting value is overwritten by the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated tree under root and fills a 54-slot array, slots 0 to 53,
     * using sViewsWithIds for the three id-only views; the private constructor then takes each
     * view by slot index.
     */
    public FragmentRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    /**
     * The 4 is the number of observable local fields, matching local ids 0 to 3 used by
     * updateRegistration and onFieldChange. The view arguments must follow the order of the
     * superclass constructor's parameters.
     */
    private FragmentRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[50]
            , (android.widget.Button) bindings[44]
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontMaskedEditText) bindings[16]
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.selectanswer.SelectAnswerView) bindings[47]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[26]
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontMaskedEditText) bindings[23]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[52]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.ScrollView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.HintFontTextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[10]
            );
        // Tags in the inflated layout mark binding slots for mapBindings. Once the views are
        // captured, those tags are cleared.
        this.btnNext.setTag(null);
        this.btnQuestions.setTag(null);
        this.etAdditioaonalPhone.setTag(null);
        this.etAnswer.setTag(null);
        this.etEmail.setTag(null);
        this.etName.setTag(null);
        this.etPassword.setTag(null);
        this.etPhone.setTag(null);
        this.etRepassword.setTag(null);
        this.etSurname.setTag(null);
        this.llSelector.setTag(null);
        // Slot 0 is the root ConstraintLayout of the layout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontMaskedEditText) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.HintFontTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView25 = (android.widget.RelativeLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.ImageView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (android.widget.ImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.ImageView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.LinearLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.ImageView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView39 = (android.widget.RelativeLayout) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView41 = (android.widget.ImageView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.TextView) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.HintFontTextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView45 = (android.widget.TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView46 = (android.widget.TextView) bindings[46];
        this.mboundView46.setTag(null);
        this.mboundView48 = (android.widget.ImageView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.TextView) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rbSelectEmail.setTag(null);
        this.rbSelectPhone.setTag(null);
        this.scroll.setTag(null);
        this.toolbar.setTag(null);
        this.tvRegisterMessage.setTag(null);
        this.tvhAddphone.setTag(null);
        this.tvhEmail.setTag(null);
        this.tvhName.setTag(null);
        this.tvhPass.setTag(null);
        this.tvhPhone.setTag(null);
        this.tvhRepass.setTag(null);
        this.tvhSurname.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback17 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 1);
        // These numbers are the source ids that _internalCallbackOnClick switches on: 1 for the
        // password eye icon and 2 for the repeat-password eye icon.
        mCallback18 = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 2);
        // Replaces the -1 starting words with only the full-invalidation bit and schedules the
        // first pass. That pass writes every view and attaches every listener.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so pending bits from setters are dropped. Nothing is lost, because
     * the full-invalidation bit alone satisfies every view-write mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The rebind is requested outside the lock; the pass itself reads and clears the flags
        // under the same lock.
        requestRebind();
    }

    /**
     * Reports pending work while either dirty word is non-zero. After construction mDirtyFlags_1
     * only ever receives zero, so in practice mDirtyFlags decides.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 10 allower, 12 model, 60 data, 6 password, the same ids each
     * setter passes to notifyPropertyChanged. An unknown id returns false and changes nothing. A
     * known id given an object of the wrong type throws ClassCastException at the cast, while null
     * is accepted by every setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setAllower((com.zalvabex.mobilesafaty.mobilesafety.entity.RegAllowError) variable);
        }
        else if (12 == variableId) {
            setModel((com.zalvabex.mobilesafaty.mobilesafety.ui.registration.RegistrationViewModel) variable);
        }
        else if (60 == variableId) {
            setData((com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile) variable);
        }
        else if (6 == variableId) {
            setPassword((com.zalvabex.mobilesafaty.mobilesafety.entity.Password) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, …) moves the property-change listener from the previous allower to
     * this one, so its later changes arrive in onFieldChange with local id 0. Bit 0x1 then makes
     * every allower-dependent value recompute on the next pass.
     */
    @Override
    public void setAllower(@Nullable com.zalvabex.mobilesafaty.mobilesafety.entity.RegAllowError Allower) {
        updateRegistration(0, Allower);
        this.mAllower = Allower;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Same as setAllower with local id 1 and bit 0x2. Bit 0x2 alone also makes the pass rebuild
     * the button click listeners from the new model.
     */
    @Override
    public void setModel(@Nullable com.zalvabex.mobilesafaty.mobilesafety.ui.registration.RegistrationViewModel Model) {
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Same as setAllower with local id 2 and bit 0x4. Almost every profile-derived mask contains
     * 0x4, so replacing the profile rewrites nearly the whole form.
     */
    @Override
    public void setData(@Nullable com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile Data) {
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Same as setAllower with local id 3 and bit 0x8, which every password-derived mask contains.
     */
    @Override
    public void setPassword(@Nullable com.zalvabex.mobilesafaty.mobilesafety.entity.Password Password) {
        updateRegistration(3, Password);
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Routes a property change to the handler for the local id registered by the matching setter.
     * The returned boolean tells ViewDataBinding whether to schedule a rebind, so an unknown local
     * id or property id gives false and no pass runs.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAllower((com.zalvabex.mobilesafaty.mobilesafety.entity.RegAllowError) object, fieldId);
            case 1 :
                return onChangeModel((com.zalvabex.mobilesafaty.mobilesafety.ui.registration.RegistrationViewModel) object, fieldId);
            case 2 :
                return onChangeData((com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile) object, fieldId);
            case 3 :
                return onChangePassword((com.zalvabex.mobilesafaty.mobilesafety.entity.Password) object, fieldId);
        }
        return false;
    }
    /**
     * Property id 0 means the whole object changed and sets the same bit as setAllower. Each other
     * recognised id sets one bit between 0x10 and 0x800, so only the dependent views are redone.
     * For example id 79 sets 0x10, which is inside mask 0x100000010015 guarding the name error
     * views.
     */
    private boolean onChangeAllower(com.zalvabex.mobilesafaty.mobilesafety.entity.RegAllowError Allower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for the model. Id 72 sets 0x1000, read by the registration message mask
     * 0x100000001002. Id 90 sets 0x4000, read by the error block mask 0x100000004002. Id 107 sets
     * 0x2000, part of mask 0x10000000a006 that picks the phone-only layout.
     */
    private boolean onChangeModel(com.zalvabex.mobilesafaty.mobilesafety.ui.registration.RegistrationViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for the profile, one bit per recognised property from 0x8000 up to 0x100000000.
     * For example id 56 sets 0x8000, which belongs to both the title-and-hints mask 0x100000008004
     * and the phone-only mask 0x10000000a006, so that one property change redoes both.
     */
    private boolean onChangeData(com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same scheme for the password, one bit per property from 0x200000000 up to 0x80000000000. For
     * example id 70 sets 0x200000000, which is inside mask 0x100200000008 that redraws the
     * password eye icon and the field's visibility.
     */
    private boolean onChangePassword(com.zalvabex.mobilesafaty.mobilesafety.entity.Password Password, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes both dirty words and clears them inside one lock, so changes that arrive during the
     * pass set fresh bits and cause another pass rather than being lost. Values are then derived
     * in stages: allower, model, profile, password, then the combined rules. Views are written at
     * the end, each only when its mask overlaps the snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Each variable is read once, so the whole pass works from one consistent set of objects;
        // a setter that replaces one during the pass schedules its own pass.
        RegAllowError allower = mAllower;
        RegistrationViewModel model = mModel;
        UserProfile data = mData;
        Password password = mPassword;

        // allowed error states
        boolean allowerAePassword;
        boolean allowerAeQuestions;
        boolean allowerAeAddphone;
        boolean allowerAeAnswer;
        boolean allowerAeEmail;
        boolean allowerAeName;
        boolean allowerAeRepassword;
        boolean allowerAeSurname;
        // Each allower getter runs only when one of its masks is dirty. A null allower counts as
        // no error allowed, so every flag falls back to false.
        if ((dirtyFlags & 0x13f855258fffL) != 0) {
            if ((dirtyFlags & 0x100000010015L) != 0 && allower != null) {
                allowerAeName = allower.getAe_name();
            } else {
                allowerAeName = false;
            }
            if ((dirtyFlags & 0x11f80000010bL) != 0) {
                if (allower != null) {
                    allowerAePassword = allower.getAe_password();
                } else {
                    allowerAePassword = false;
                }
                // Records, as bit 0x1 of the second word, that password errors are allowed.
                // passUpperErr is read from the password further down only when that bit is set.
                if ((dirtyFlags & 0x200010180000010bL) != 0) {
                    if (allowerAePassword) {
                        dirtyFlags_1 |= 0x1L;
                    } else {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                }
                // Same pattern for the length rule: 0x400000 on the second word later allows
                // getPassLengthErr to be read.
                if ((dirtyFlags & 0x11800000010bL) != 0 || (dirtyFlags_1 & 0x20000000L) != 0) {
                    dirtyFlags_1 |= allowerAePassword ? 0x400000L : 0x200000L;
                }
                // And for the digits rule: 0x100000000 on the second word later allows
                // getPassDigitErr to be read.
                if ((dirtyFlags & 0x10600000010bL) != 0 || (dirtyFlags_1 & 0x2L) != 0) {
                    dirtyFlags_1 |= allowerAePassword ? 0x100000000L : 0x80000000L;
                }
            } else {
                allowerAePassword = false;
            }
            // Each remaining flag has the same mask as the matching error string read from the
            // profile below, so a field's error views always receive both values from the same
            // pass.
            if ((dirtyFlags & 0x100040000805L) != 0 && allower != null) {
                allowerAeAnswer = allower.getAe_answer();
            } else {
                allowerAeAnswer = false;
            }
            if ((dirtyFlags & 0x100001048045L) != 0 && allower != null) {
                allowerAeAddphone = allower.getAe_addphone();
            } else {
                allowerAeAddphone = false;
            }
            if ((dirtyFlags & 0x120000000209L) != 0 && allower != null) {
                allowerAeRepassword = allower.getAe_repassword();
            } else {
                allowerAeRepassword = false;
            }
            if ((dirtyFlags & 0x100000248025L) != 0 && allower != null) {
                allowerAeSurname = allower.getAe_surname();
            } else {
                allowerAeSurname = false;
            }
            if ((dirtyFlags & 0x100010000405L) != 0 && allower != null) {
                allowerAeQuestions = allower.getAe_questions();
            } else {
                allowerAeQuestions = false;
            }
            if ((dirtyFlags & 0x100004048085L) != 0 && allower != null) {
                allowerAeEmail = allower.getAe_email();
            } else {
                allowerAeEmail = false;
            }
        } else {
            // Java's definite-assignment rule needs a value here. The view writes that use these
            // flags are skipped by the same masks.
            allowerAeAddphone = false;
            allowerAeQuestions = false;
            allowerAePassword = false;
            allowerAeAnswer = false;
            allowerAeEmail = false;
            allowerAeName = false;
            allowerAeRepassword = false;
            allowerAeSurname = false;
        }

        // view model
        OnClickListenerImpl modelValidateAndroidViewViewOnClickListener;
        OnClickListenerImpl1 modelOnSecretQuestionSelectAndroidViewViewOnClickListener;
        int modelPasswordErrBlockVisible;
        String modelRegistrationMessage;
        // A null model gives 0 for the error block visibility, which is View.VISIBLE, so the
        // password error block shows when no model is bound.
        if ((dirtyFlags & 0x11f80000510bL) != 0) {
            if ((dirtyFlags & 0x100000004002L) != 0 && model != null) {
                modelPasswordErrBlockVisible = model.getPasswordErrBlockVisible();
            } else {
                modelPasswordErrBlockVisible = 0;
            }
            // Listeners are rebuilt only for the model bit or full invalidation; a change to a
            // single model property leaves the buttons' listeners untouched.
            if ((dirtyFlags & 0x100000000002L) != 0 && model != null) {
                if (mModelValidateAndroidViewViewOnClickListener == null) {
                    mModelValidateAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                modelValidateAndroidViewViewOnClickListener = mModelValidateAndroidViewViewOnClickListener.setValue(model);
                if (mModelOnSecretQuestionSelectAndroidViewViewOnClickListener == null) {
                    mModelOnSecretQuestionSelectAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                modelOnSecretQuestionSelectAndroidViewViewOnClickListener = mModelOnSecretQuestionSelectAndroidViewViewOnClickListener.setValue(model);
            } else {
                // With a null model both buttons later receive null, which removes their click
                // listeners.
                modelOnSecretQuestionSelectAndroidViewViewOnClickListener = null;
                modelValidateAndroidViewViewOnClickListener = null;
            }
            if ((dirtyFlags & 0x100000001002L) != 0 && model != null) {
                // The message is fetched only for its own property bit, the model bit or full
                // invalidation; a null model gives null text.
                modelRegistrationMessage = model.getRegistrationMessage();
            } else {
                modelRegistrationMessage = null;
            }
        } else {
            modelOnSecretQuestionSelectAndroidViewViewOnClickListener = null;
            modelValidateAndroidViewViewOnClickListener = null;
            modelRegistrationMessage = null;
            modelPasswordErrBlockVisible = 0;
        }

        // user profile
        String dataAdditionalPhone;
        String dataSecretAnswer;
        boolean dataExists;
        String toolbarTitle;
        String dataSurname;
        boolean dataCheckedPhone;
        boolean dataCheckedEmail;
        String dataName;
        int dateIconVisibility;
        ESelectAnswerView dataAnswerType;
        long dataSecretQuestionId;
        String dataEmail;
        String dataQuestionError;
        String dataAdditionalPhoneError;
        String dataAnswerError;
        String dataEmailError;
        String dataNameError;
        String dataMsisdn;
        String dataSurnameError;
        int answerHintVisibility;
        // Each profile getter is guarded by its own mask and a null check. A null profile gives
        // null strings, false booleans, 0 for the question id and a null answer type.
        if ((dirtyFlags & 0x1001ffffacf7L) != 0) {
            dataAdditionalPhone = (dirtyFlags & 0x100002000004L) != 0 && data != null ? data.getAdditionalPhone() : null;
            if ((dirtyFlags & 0x100180000004L) != 0) {
                if (data != null) {
                    dataSecretAnswer = data.getSecretAnswer();
                    dataAnswerType = data.getAnswerType();
                } else {
                    dataSecretAnswer = null;
                    dataAnswerType = null;
                }
                // A date answer type shows the date icon mboundView48 with 0 (VISIBLE). Any other
                // type, including null, hides it with 8 (GONE).
                long answerTypeDirty = dirtyFlags & 0x100080000004L;
                if (answerTypeDirty != 0) {
                    boolean isDateAnswer = ESelectAnswerView.date == dataAnswerType;
                    if (answerTypeDirty != 0) {
                        dirtyFlags_1 |= isDateAnswer ? 0x400000000L : 0x200000000L;
                    }
                    dateIconVisibility = isDateAnswer ? 0 : 8;
                } else {
                    dateIconVisibility = 0;
                }
            } else {
                dataAnswerType = null;
                dataSecretAnswer = null;
                dateIconVisibility = 0;
            }
            if ((dirtyFlags & 0x100004048085L) != 0 && data != null) {
                dataEmailError = data.getEmailError();
            } else {
                dataEmailError = null;
            }
            if ((dirtyFlags & 0x100000248025L) != 0 && data != null) {
                dataSurnameError = data.getSurnameError();
            } else {
                dataSurnameError = null;
            }
            if ((dirtyFlags & 0x100000800004L) != 0 && data != null) {
                dataMsisdn = data.getMsisdn();
            } else {
                dataMsisdn = null;
            }
            dataAdditionalPhoneError = (dirtyFlags & 0x100001048045L) != 0 && data != null ? data.getAdditionalPhoneError() : null;
            if ((dirtyFlags & 0x100000400004L) != 0 && data != null) {
                dataSurname = data.getSurname();
            } else {
                dataSurname = null;
            }
            if ((dirtyFlags & 0x100040000805L) != 0 && data != null) {
                dataAnswerError = data.getAnswerError();
            } else {
                dataAnswerError = null;
            }
            if ((dirtyFlags & 0x100000080004L) != 0 && data != null) {
                dataCheckedPhone = data.getCheckedPhone();
            } else {
                dataCheckedPhone = false;
            }
            dataQuestionError = (dirtyFlags & 0x100010000405L) != 0 && data != null ? data.getQuestionError() : null;
            if ((dirtyFlags & 0x100000100004L) != 0 && data != null) {
                dataCheckedEmail = data.getCheckedEmail();
            } else {
                dataCheckedEmail = false;
            }
            if ((dirtyFlags & 0x100000020004L) != 0 && data != null) {
                dataName = data.getName();
            } else {
                dataName = null;
            }
            // isExists drives much of the layout: the toolbar title, the answer hints and whether
            // the extra contact fields are forced visible. Each test records its side on the local
            // words. For example, exists sets 0x400 on the second word and not-exists sets 0x200,
            // and only 0x200 lets the additional data type be read for the email field.
            if ((dirtyFlags & 0x10000524a0e7L) != 0) {
                if (data != null) {
                    dataExists = data.isExists();
                } else {
                    dataExists = false;
                }
                if ((dirtyFlags & 0x10000000a006L) != 0) {
                    // 0x10000000000000 marks exists; later it lets model.isFreemium be consulted
                    // for the phone-only layout.
                    dirtyFlags |= dataExists ? 0x10000000000000L : 0x8000000000000L;
                }
                if ((dirtyFlags & 0x100000008004L) != 0) {
                    dirtyFlags |= dataExists ? 0x1000000000000000L : 0x800000000000000L;
                }
                if ((dirtyFlags & 0x100004048085L) != 0) {
                    dirtyFlags_1 |= dataExists ? 0x400L : 0x200L;
                }
                // 0x2000 for not-exists later lets the type be checked against AdditionalPhone.
                if ((dirtyFlags & 0x100001048045L) != 0) {
                    dirtyFlags_1 |= dataExists ? 0x4000L : 0x2000L;
                }
                // 0x2000000000 for not-exists later lets the type be checked against All for the
                // surname field.
                if ((dirtyFlags & 0x100000248025L) != 0) {
                    dirtyFlags_1 |= dataExists ? 0x4000000000L : 0x2000000000L;
                }
                // An existing user gets registerTitleLogin and a new one registerTitleRegister,
                // both loaded through the toolbar's resources.
                long titleDirty = dirtyFlags & 0x100000008004L;
                if (titleDirty != 0) {
                    Resources resources;
                    int titleId;
                    if (dataExists) {
                        resources = toolbar.getResources();
                        titleId = R.string.registerTitleLogin;
                    } else {
                        resources = toolbar.getResources();
                        titleId = R.string.registerTitleRegister;
                    }
                    toolbarTitle = resources.getString(titleId);
                    boolean notExists = !dataExists;
                    if (titleDirty != 0) {
                        dirtyFlags |= notExists ? 0x40000000000000L : 0x20000000000000L;
                    }
                    // The answer hints mboundView45 and mboundView49 show only for a new user:
                    // not-exists gives 0 (VISIBLE) and exists gives 8 (GONE).
                    answerHintVisibility = notExists ? 0 : 8;
                } else {
                    toolbarTitle = null;
                    answerHintVisibility = 0;
                }
            } else {
                toolbarTitle = null;
                answerHintVisibility = 0;
                dataExists = false;
            }
            // Without a profile the question id falls back to 0L before it is handed to
            // BindUtils.setSecretQuestionId.
            if ((dirtyFlags & 0x100020000004L) != 0 && data != null) {
                dataSecretQuestionId = data.getSecretQuestionId();
            } else {
                dataSecretQuestionId = 0L;
            }
            if ((dirtyFlags & 0x100000010015L) != 0 && data != null) {
                dataNameError = data.getNameError();
            } else {
                dataNameError = null;
            }
            if ((dirtyFlags & 0x100008000004L) != 0 && data != null) {
                dataEmail = data.getEmail();
            } else {
                dataEmail = null;
            }
        } else {
            dataAdditionalPhoneError = null;
            dataQuestionError = null;
            dataAdditionalPhone = null;
            dataSecretAnswer = null;
            dataAnswerType = null;
            dataAnswerError = null;
            dataEmail = null;
            dataEmailError = null;
            dataName = null;
            dataNameError = null;
            dataMsisdn = null;
            dataSurname = null;
            dataSurnameError = null;
            toolbarTitle = null;
            dataSecretQuestionId = 0L;
            dataExists = false;
            answerHintVisibility = 0;
            dateIconVisibility = 0;
            dataCheckedEmail = false;
            dataCheckedPhone = false;
        }

        // password
        Drawable repassVisibilityIcon;
        String passwordPassword;
        boolean passwordContainsUppercase;
        String passwordRepassword;
        boolean passwordRepassErr;
        String repassHintText;
        String repassHeaderText;
        Drawable passwordVisibilityIcon;
        String repassErrorText;
        Boolean passwordVisible;
        boolean passwordMinLength;
        Boolean passwordVisibleRepass;
        boolean passwordContainsDigits;
        // Same guard-and-null pattern for the password: strings fall back to null, rule flags to
        // false and visibility Booleans to null.
        if ((dirtyFlags & 0x1ffe0000030bL) != 0) {
            if ((dirtyFlags & 0x100400000008L) != 0 && password != null) {
                passwordPassword = password.getPassword();
            } else {
                passwordPassword = null;
            }
            if ((dirtyFlags & 0x10180000010bL) != 0) {
                if (password != null) {
                    passwordContainsUppercase = password.getContainsUppercase();
                } else {
                    passwordContainsUppercase = false;
                }
                // Records whether the uppercase check holds; the uppercase alpha stage below keys
                // off these bits.
                if ((dirtyFlags & 0x101800000109L) != 0) {
                    dirtyFlags |= passwordContainsUppercase ? 0x4000000000000000L : 0x2000000000000000L;
                }
            } else {
                passwordContainsUppercase = false;
            }
            if ((dirtyFlags & 0x180000000008L) != 0 && password != null) {
                passwordRepassword = password.getRepassword();
            } else {
                passwordRepassword = null;
            }
            // A mismatch between the two entries loads the passwordNotEquals string three times
            // through three different views' resources. Without a mismatch the texts are empty
            // strings, not null, so the field, hint and header binders still receive a value.
            long repassErrDirty = dirtyFlags & 0x120000000209L;
            if (repassErrDirty != 0) {
                if (password != null) {
                    passwordRepassErr = password.getRepassErr();
                } else {
                    passwordRepassErr = false;
                }
                if (repassErrDirty != 0) {
                    if (passwordRepassErr) {
                        dirtyFlags |= 0x4000000000000L;
                        dirtyFlags_1 |= 0x10L | 0x40L;
                    } else {
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags_1 |= 0x8L | 0x20L;
                    }
                }
                if (passwordRepassErr) {
                    repassHintText = mboundView42.getResources().getString(R.string.passwordNotEquals);
                } else {
                    repassHintText = "";
                }
                if (passwordRepassErr) {
                    repassErrorText = etRepassword.getResources().getString(R.string.passwordNotEquals);
                } else {
                    repassErrorText = "";
                }
                if (passwordRepassErr) {
                    repassHeaderText = tvhRepass.getResources().getString(R.string.passwordNotEquals);
                } else {
                    repassHeaderText = "";
                }
            } else {
                repassHintText = null;
                repassHeaderText = null;
                repassErrorText = null;
                passwordRepassErr = false;
            }
            // getVisible returns a Boolean. safeUnbox turns null into false, so a missing Password
            // or an unset flag shows ic_hide_pass, while true shows ic_show_pass.
            long visibleDirty = dirtyFlags & 0x100200000008L;
            if (visibleDirty != 0) {
                if (password != null) {
                    passwordVisible = password.getVisible();
                } else {
                    passwordVisible = null;
                }
                boolean visible = ViewDataBinding.safeUnbox(passwordVisible);
                if (visibleDirty != 0) {
                    dirtyFlags_1 |= visible ? 0x10000L : 0x8000L;
                }
                passwordVisibilityIcon = getDrawableFromResource(mboundView27,
                        visible ? R.drawable.ic_show_pass : R.drawable.ic_hide_pass);
            } else {
                passwordVisibilityIcon = null;
                passwordVisible = null;
            }
            // Records whether the password contains digits; the digits row stage below uses it for
            // alpha and icon.
            if ((dirtyFlags & 0x10600000010bL) != 0) {
                if (password != null) {
                    passwordContainsDigits = password.getContainsDigits();
                } else {
                    passwordContainsDigits = false;
                }
                if ((dirtyFlags & 0x106000000109L) != 0) {
                    dirtyFlags_1 |= passwordContainsDigits ? 0x4L : 0x2L;
                }
            } else {
                passwordContainsDigits = false;
            }
            // Records whether the minimum length is met; the length row stage below uses it for
            // alpha and icon.
            if ((dirtyFlags & 0x11800000010bL) != 0) {
                if (password != null) {
                    passwordMinLength = password.getMinLength();
                } else {
                    passwordMinLength = false;
                }
                if ((dirtyFlags & 0x118000000109L) != 0) {
                    dirtyFlags_1 |= passwordMinLength ? 0x40000000L : 0x20000000L;
                }
            } else {
                passwordMinLength = false;
            }
            // Same as the first eye icon, for the repeat field and mboundView41.
            long visibleRepassDirty = dirtyFlags & 0x140000000008L;
            if (visibleRepassDirty != 0) {
                if (password != null) {
                    passwordVisibleRepass = password.getVisibleRepass();
                } else {
                    passwordVisibleRepass = null;
                }
                boolean visibleRepass = ViewDataBinding.safeUnbox(passwordVisibleRepass);
                if (visibleRepassDirty != 0) {
                    dirtyFlags_1 |= visibleRepass ? 0x1000000000L : 0x800000000L;
                }
                repassVisibilityIcon = getDrawableFromResource(mboundView41,
                        visibleRepass ? R.drawable.ic_show_pass : R.drawable.ic_hide_pass);
            } else {
                passwordVisibleRepass = null;
                repassVisibilityIcon = null;
            }
        } else {
            passwordVisible = null;
            passwordVisibilityIcon = null;
            passwordPassword = null;
            passwordVisibleRepass = null;
            repassVisibilityIcon = null;
            passwordRepassword = null;
            repassErrorText = null;
            repassHintText = null;
            repassHeaderText = null;
            passwordContainsDigits = false;
            passwordContainsUppercase = false;
            passwordMinLength = false;
            passwordRepassErr = false;
        }

        // additional data type
        boolean isAllType;
        boolean isAdditionalPhoneType;
        boolean isEmailType;
        // The additional data type is read only if a not-exists bit (0x200, 0x2000 or
        // 0x2000000000) was recorded, and each boolean also needs its own bit. For an existing
        // user all three stay false here and are overridden by the exists checks below.
        if ((dirtyFlags_1 & 0x2000002200L) != 0) {
            EAdditionalDataType dataAdditionalDataType;
            if (data != null) {
                dataAdditionalDataType = data.getAdditionalDataType();
            } else {
                dataAdditionalDataType = null;
            }
            isEmailType = (dirtyFlags_1 & 0x200L) != 0 && dataAdditionalDataType == EAdditionalDataType.Email;
            isAllType = (dirtyFlags_1 & 0x2000000000L) != 0 && dataAdditionalDataType == EAdditionalDataType.All;
            isAdditionalPhoneType = (dirtyFlags_1 & 0x2000L) != 0 && dataAdditionalDataType == EAdditionalDataType.AdditionalPhone;
        } else {
            isAdditionalPhoneType = false;
            isEmailType = false;
            isAllType = false;
        }

        boolean existsNotFreemium;
        // Consults the model only when the exists bit was recorded. A null model counts as not
        // freemium, which gives true.
        if ((dirtyFlags & 0x10000000000000L) != 0) {
            existsNotFreemium = !(model != null ? model.isFreemium() : false);
        } else {
            existsNotFreemium = false;
        }

        boolean passUpperErr;
        boolean passLengthErr;
        boolean passDigitErr;
        // Each rule error comes from the password only if its allowed-bit was recorded earlier;
        // otherwise it stays false.
        if ((dirtyFlags_1 & 0x100400001L) != 0) {
            passUpperErr = (dirtyFlags_1 & 0x1L) != 0 && password != null ? password.getPassUpperErr() : false;
            passLengthErr = (dirtyFlags_1 & 0x400000L) != 0 && password != null ? password.getPassLengthErr() : false;
            if ((dirtyFlags_1 & 0x100000000L) != 0 && password != null) {
                passDigitErr = password.getPassDigitErr();
            } else {
                passDigitErr = false;
            }
        } else {
            passDigitErr = false;
            passUpperErr = false;
            passLengthErr = false;
        }

        // an existing, non-freemium user sees only the phone field
        long loginDirty = dirtyFlags & 0x10000000a006L;
        int passwordFieldsVisibility;
        int phoneOnlyVisibility;
        if (loginDirty != 0) {
            // A new user can never get the phone-only layout, whatever the model reports.
            if (!dataExists) {
                existsNotFreemium = false;
            }
            if (loginDirty != 0) {
                if (existsNotFreemium) {
                    dirtyFlags_1 |= 0x1000000L | 0x10000000L;
                } else {
                    dirtyFlags_1 |= 0x800000L | 0x8000000L;
                }
            }
            // Worked case: exists true and isFreemium false give phoneOnlyVisibility 0 and
            // passwordFieldsVisibility 8, so mboundView13 and mboundView14 show while etPhone, the
            // password blocks and their headers hide. A freemium or new user gets the reverse.
            phoneOnlyVisibility = existsNotFreemium ? 0 : 8;
            passwordFieldsVisibility = existsNotFreemium ? 8 : 0;
        } else {
            phoneOnlyVisibility = 0;
            passwordFieldsVisibility = 0;
        }

        // uppercase rule
        int upperTextColor;
        float upperAlpha;
        Drawable upperIcon;
        if ((dirtyFlags & 0x200010180000010bL) != 0) {
            // When password errors are not allowed, the row can only look met or pending, never
            // red.
            if (!allowerAePassword) {
                passUpperErr = false;
            }
            if ((dirtyFlags & 0x101000000109L) != 0) {
                dirtyFlags_1 |= passUpperErr ? 0x10000000000L : 0x8000000000L;
            }
            if ((dirtyFlags & 0x10180000010bL) != 0 && model != null) {
                // The model picks the icon from the error and met states together; with a null
                // model the image is cleared.
                upperIcon = model.getPasswordHelperIcon(passUpperErr, passwordContainsUppercase);
            } else {
                upperIcon = null;
            }
            long upperAlphaDirty = dirtyFlags & 0x101800000109L;
            if (upperAlphaDirty != 0) {
                // Alpha is 1.0 when the rule is met or in error, and 0.5 otherwise. Example: no
                // uppercase letter, errors allowed and getPassUpperErr true give 1.0 with red
                // text; the same input before errors are allowed gives 0.5 with grey text.
                boolean upperMarked = passwordContainsUppercase || passUpperErr;
                if (upperAlphaDirty != 0) {
                    dirtyFlags |= upperMarked ? 0x400000000000000L : 0x200000000000000L;
                }
                upperAlpha = upperMarked ? 1.0F : 0.5F;
            } else {
                upperAlpha = 0.0F;
            }
            // Red marks a reported error and textColorGreyLight every other state, both resolved
            // through mboundView31's resources.
            if ((dirtyFlags & 0x101000000109L) != 0) {
                if (passUpperErr) {
                    upperTextColor = getColorFromResource(mboundView31, R.color.red);
                } else {
                    upperTextColor = getColorFromResource(mboundView31, R.color.textColorGreyLight);
                }
            } else {
                upperTextColor = 0;
            }
        } else {
            upperIcon = null;
            upperAlpha = 0.0F;
            upperTextColor = 0;
        }

        // Email shows for every existing user, or for a new user whose additional data type is
        // Email. Example: exists false and type AdditionalPhone give 8 (GONE) for both etEmail and
        // tvhEmail.
        int emailVisibility;
        if ((dirtyFlags & 0x100004048085L) != 0) {
            if (dataExists) {
                isEmailType = true;
            }
            long visibilityDirty = dirtyFlags & 0x100000048004L;
            if (visibilityDirty != 0) {
                dirtyFlags_1 |= isEmailType ? 0x100L : 0x80L;
            }
            if (visibilityDirty != 0) {
                emailVisibility = isEmailType ? 0 : 8;
            } else {
                emailVisibility = 0;
            }
        } else {
            isEmailType = false;
            emailVisibility = 0;
        }

        // Same rule for the additional phone: every existing user, or a new user whose type is
        // AdditionalPhone.
        int additionalPhoneVisibility;
        if ((dirtyFlags & 0x100001048045L) != 0) {
            if (dataExists) {
                isAdditionalPhoneType = true;
            }
            long visibilityDirty = dirtyFlags & 0x100000048004L;
            if (visibilityDirty != 0) {
                dirtyFlags_1 |= isAdditionalPhoneType ? 0x4000000L : 0x2000000L;
            }
            if (visibilityDirty != 0) {
                additionalPhoneVisibility = isAdditionalPhoneType ? 0 : 8;
            } else {
                additionalPhoneVisibility = 0;
            }
        } else {
            additionalPhoneVisibility = 0;
            isAdditionalPhoneType = false;
        }

        // minimum length rule
        Drawable lengthIcon;
        float lengthAlpha;
        int lengthTextColor;
        // Same scheme as the uppercase row, applied to the minimum length check and shown on
        // mboundView35 to mboundView37.
        if ((dirtyFlags & 0x11800000010bL) == 0 && (dirtyFlags_1 & 0x20000000L) == 0) {
            lengthIcon = null;
            lengthAlpha = 0.0F;
            lengthTextColor = 0;
        } else {
            // Again, without permission to show password errors the length error is treated as
            // absent.
            if (!allowerAePassword) {
                passLengthErr = false;
            }
            if ((dirtyFlags & 0x110000000109L) != 0) {
                dirtyFlags |= passLengthErr ? 0x1000000000000L : 0x800000000000L;
            }
            if ((dirtyFlags & 0x110000000109L) != 0) {
                if (passLengthErr) {
                    lengthTextColor = getColorFromResource(mboundView37, R.color.red);
                } else {
                    lengthTextColor = getColorFromResource(mboundView37, R.color.textColorGreyLight);
                }
            } else {
                lengthTextColor = 0;
            }
            lengthIcon = (dirtyFlags & 0x11800000010bL) != 0 && model != null
                    ? model.getPasswordHelperIcon(passLengthErr, passwordMinLength) : null;
            long lengthAlphaDirty = dirtyFlags & 0x118000000109L;
            if (lengthAlphaDirty != 0) {
                // Example: a password shorter than the minimum with no error reported gives 0.5
                // and grey; meeting the length gives 1.0.
                boolean lengthMarked = passwordMinLength || passLengthErr;
                if (lengthAlphaDirty != 0) {
                    dirtyFlags_1 |= lengthMarked ? 0x1000L : 0x800L;
                }
                lengthAlpha = lengthMarked ? 1.0F : 0.5F;
            } else {
                lengthAlpha = 0.0F;
            }
        }

        // digits rule
        Drawable digitIcon;
        float digitAlpha;
        int digitTextColor;
        // Same scheme for the digits row on mboundView32 to mboundView34: red and alpha 1.0 on a
        // reported error, alpha 1.0 when digits are present, grey and 0.5 otherwise.
        if ((dirtyFlags & 0x10600000010bL) == 0 && (dirtyFlags_1 & 0x2L) == 0) {
            digitIcon = null;
            digitAlpha = 0.0F;
            digitTextColor = 0;
        } else {
            // Errors not allowed means no red digits row.
            if (!allowerAePassword) {
                passDigitErr = false;
            }
            if ((dirtyFlags & 0x104000000109L) != 0) {
                dirtyFlags |= passDigitErr ? 0x400000000000L : 0x200000000000L;
            }
            digitTextColor = (dirtyFlags & 0x104000000109L) != 0
                    ? getColorFromResource(mboundView34, passDigitErr ? R.color.red : R.color.textColorGreyLight) : 0;
            digitAlpha = (dirtyFlags & 0x106000000109L) != 0 ? ((passwordContainsDigits || passDigitErr) ? 1.0F : 0.5F) : 0.0F;
            digitIcon = (dirtyFlags & 0x10600000010bL) != 0 && model != null
                    ? model.getPasswordHelperIcon(passDigitErr, passwordContainsDigits) : null;
        }

        // An existing user always sees the surname field, while a new user sees it only for the
        // All data type. llSelector takes the opposite visibility, so one of the two shows.
        // Example: a new user with type Email gives surname 8 and selector 0.
        boolean showSurname = true;
        int surnameVisibility;
        int selectorVisibility;
        if ((dirtyFlags & 0x100000248025L) != 0) {
            if (!dataExists) {
                showSurname = isAllType;
            }
            if ((dirtyFlags & 0x100000048004L) != 0) {
                dirtyFlags |= showSurname ? 0x100000000000000L : 0x80000000000000L;
            }
            if ((dirtyFlags & 0x100000048004L) != 0) {
                surnameVisibility = showSurname ? 0 : 8;
                selectorVisibility = showSurname ? 8 : 0;
            } else {
                surnameVisibility = 0;
                selectorVisibility = 0;
            }
        } else {
            surnameVisibility = 0;
            selectorVisibility = 0;
            showSurname = false;
        }

        // Runs for a new model or full invalidation; a null model leaves both buttons without a
        // listener.
        if ((dirtyFlags & 0x100000000002L) != 0) {
            this.btnNext.setOnClickListener(modelValidateAndroidViewViewOnClickListener);
            this.btnQuestions.setOnClickListener(modelOnSecretQuestionSelectAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x100020000004L) != 0) {
            BindUtils.setSecretQuestionId(this.btnQuestions, dataSecretQuestionId);
        }
        // Question errors go to the button, its header mboundView43 and hint mboundView45. The
        // hint's last argument is always true.
        if ((dirtyFlags & 0x100010000405L) != 0) {
            BindUtils.registrationButtonEditTextBindError(this.btnQuestions, dataQuestionError, allowerAeQuestions);
            BindUtils.registrationHeaderBindError(this.mboundView43, dataQuestionError, allowerAeQuestions);
            BindUtils.registrationHintTextBindError(this.mboundView45, dataQuestionError, allowerAeQuestions,
                    ViewDataBinding.safeUnbox(Boolean.TRUE));
        }
        if ((dirtyFlags & 0x100002000004L) != 0) {
            BindUtils.setPhoneBinder(this.etAdditioaonalPhone, dataAdditionalPhone);
        }
        // Listener wiring and fixed settings run only on the full-invalidation bit, which no
        // setter or property change sets, so watchers are attached once per invalidateAll call.
        if ((dirtyFlags & 0x100000000000L) != 0) {
            BindUtils.setListener(etAdditioaonalPhone, (etAdditioaonalPhonephoneBinderAttrChanged));
            SelectAnswerView.initListenerAnswer(etAnswer, (etAnsweranswerViewValueAttrChanged));
            TextViewBindingAdapter.setTextWatcher(etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
            (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
            (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            // Both password fields are capped at 30 characters of input.
            TextViewBindingAdapter.setMaxLength(etPassword, 30);
            TextViewBindingAdapter.setTextWatcher(etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
            (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            BindUtils.setListener(etPhone, (etPhonephoneBinderAttrChanged));
            TextViewBindingAdapter.setMaxLength(etRepassword, 30);
            TextViewBindingAdapter.setTextWatcher(etRepassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
            (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRepasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etSurname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null,
            (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSurnameandroidTextAttrChanged);
            BindUtils.setListener(mboundView14, (mboundView14phoneBinderAttrChanged));
            // The create-password header gets its tooltip from two fixed string resources.
            HintFontTextView.setHintTooltip(this.mboundView21,
                    this.mboundView21.getResources().getString(R.string.reg_create_password_hint),
                    this.mboundView21.getResources().getString(R.string.reg_create_password));
            // These clicks go through the callbacks to _internalCallbackOnClick rather than
            // straight to the model.
            this.mboundView27.setOnClickListener(mCallback17);
            this.mboundView41.setOnClickListener(mCallback18);
            CompoundButtonBindingAdapter.setListeners(this.rbSelectEmail, (CompoundButton.OnCheckedChangeListener)null, rbSelectEmailandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.rbSelectPhone, (CompoundButton.OnCheckedChangeListener)null, rbSelectPhoneandroidCheckedAttrChanged);
            // The scroll view is told to hide tooltips on scroll, with a constant true flag.
            BindUtils.onScrollHideTooltip(this.scroll, Boolean.TRUE);
        }
        // These seven writes share mask 0x100000048004. Each header uses the same value as its
        // field, so a hidden field never leaves its label visible.
        if ((dirtyFlags & 0x100000048004L) != 0) {
            this.etAdditioaonalPhone.setVisibility(additionalPhoneVisibility);
            this.etEmail.setVisibility(emailVisibility);
            this.etSurname.setVisibility(surnameVisibility);
            this.llSelector.setVisibility(selectorVisibility);
            this.tvhAddphone.setVisibility(additionalPhoneVisibility);
            this.tvhEmail.setVisibility(emailVisibility);
            this.tvhSurname.setVisibility(surnameVisibility);
        }
        // Additional phone errors reach the field and its header; its hint is handled separately
        // below with the type check.
        if ((dirtyFlags & 0x100001000045L) != 0) {
            BindUtils.registrationEditTextBindError(this.etAdditioaonalPhone, dataAdditionalPhoneError, allowerAeAddphone);
            BindUtils.registrationHeaderBindError(this.tvhAddphone, dataAdditionalPhoneError, allowerAeAddphone);
        }
        // The answer view is given the type and the stored answer together so it can choose how to
        // present the value.
        if ((dirtyFlags & 0x100180000004L) != 0) {
            SelectAnswerView.initAnswer(etAnswer, dataAnswerType, dataSecretAnswer);
        }
        // Answer errors go to the answer view, header mboundView46 and hint mboundView49, with the
        // hint flag always true.
        if ((dirtyFlags & 0x100040000805L) != 0) {
            BindUtils.registrationAnswerEditTextBindError(this.etAnswer, dataAnswerError, allowerAeAnswer);
            BindUtils.registrationHeaderBindError(this.mboundView46, dataAnswerError, allowerAeAnswer);
            BindUtils.registrationHintTextBindError(this.mboundView49, dataAnswerError, allowerAeAnswer,
                    ViewDataBinding.safeUnbox(Boolean.TRUE));
        }
        if ((dirtyFlags & 0x100008000004L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what is shown, so writing back
            // the value the watcher just stored does not disturb the cursor or loop.
            TextViewBindingAdapter.setText(this.etEmail, dataEmail);
        }
        if ((dirtyFlags & 0x100004000085L) != 0) {
            BindUtils.registrationEditTextBindError(this.etEmail, dataEmailError, allowerAeEmail);
            BindUtils.registrationHeaderBindError(this.tvhEmail, dataEmailError, allowerAeEmail);
        }
        if ((dirtyFlags & 0x100000020004L) != 0) {
            TextViewBindingAdapter.setText(this.etName, dataName);
        }
        // Name errors go to the field, hint mboundView6 (flag always true) and header tvhName.
        if ((dirtyFlags & 0x100000010015L) != 0) {
            BindUtils.registrationEditTextBindError(this.etName, dataNameError, allowerAeName);
            BindUtils.registrationHintTextBindError(this.mboundView6, dataNameError, allowerAeName,
                    ViewDataBinding.safeUnbox(Boolean.TRUE));
            BindUtils.registrationHeaderBindError(this.tvhName, dataNameError, allowerAeName);
        }
        // A null visibility value reaches BindUtils.passwordVisible as null, while the icon uses
        // the unboxed false.
        if ((dirtyFlags & 0x100200000008L) != 0) {
            BindUtils.passwordVisible(this.etPassword, passwordVisible);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView27, passwordVisibilityIcon);
        }
        if ((dirtyFlags & 0x100400000008L) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, passwordPassword);
        }
        // Both phone fields get the same msisdn, so switching layouts keeps the number in view.
        if ((dirtyFlags & 0x100000800004L) != 0) {
            BindUtils.setPhoneBinder(this.etPhone, dataMsisdn);
            BindUtils.setPhoneBinder(this.mboundView14, dataMsisdn);
        }
        // The phone-only choice made above drives these nine views: two phone-only views get
        // phoneOnlyVisibility and the rest the opposite value.
        if ((dirtyFlags & 0x10000000a006L) != 0) {
            this.etPhone.setVisibility(passwordFieldsVisibility);
            this.mboundView13.setVisibility(phoneOnlyVisibility);
            this.mboundView14.setVisibility(phoneOnlyVisibility);
            this.mboundView21.setVisibility(passwordFieldsVisibility);
            this.mboundView25.setVisibility(passwordFieldsVisibility);
            this.mboundView39.setVisibility(passwordFieldsVisibility);
            this.tvhPass.setVisibility(passwordFieldsVisibility);
            this.tvhPhone.setVisibility(passwordFieldsVisibility);
            this.tvhRepass.setVisibility(passwordFieldsVisibility);
        }
        // Repeat-field visibility and icon, same as for the first password.
        if ((dirtyFlags & 0x140000000008L) != 0) {
            BindUtils.passwordVisible(this.etRepassword, passwordVisibleRepass);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView41, repassVisibilityIcon);
        }
        if ((dirtyFlags & 0x180000000008L) != 0) {
            TextViewBindingAdapter.setText(this.etRepassword, passwordRepassword);
        }
        // The hint receives passwordRepassErr as its last argument, so without a mismatch it gets
        // the empty text and false.
        if ((dirtyFlags & 0x120000000209L) != 0) {
            BindUtils.registrationEditTextBindError(this.etRepassword, repassErrorText, allowerAeRepassword);
            BindUtils.registrationHintTextBindError(this.mboundView42, repassHintText, allowerAeRepassword, passwordRepassErr);
            BindUtils.registrationHeaderBindError(this.tvhRepass, repassHeaderText, allowerAeRepassword);
        }
        if ((dirtyFlags & 0x100000400004L) != 0) {
            TextViewBindingAdapter.setText(this.etSurname, dataSurname);
        }
        // Surname errors go to the field and header; the hint write below also needs the surname
        // visibility.
        if ((dirtyFlags & 0x100000200025L) != 0) {
            BindUtils.registrationEditTextBindError(this.etSurname, dataSurnameError, allowerAeSurname);
            BindUtils.registrationHeaderBindError(this.tvhSurname, dataSurnameError, allowerAeSurname);
        }
        if ((dirtyFlags & 0x100000248025L) != 0) {
            // showSurname is passed so the hint reflects whether the surname field is in the
            // layout.
            BindUtils.registrationHintTextBindError(this.mboundView12, dataSurnameError, allowerAeSurname, showSurname);
        }
        if ((dirtyFlags & 0x100001048045L) != 0) {
            // The additional phone hint gets isAdditionalPhoneType, true for every existing user.
            BindUtils.registrationHintTextBindError(this.mboundView17, dataAdditionalPhoneError, allowerAeAddphone, isAdditionalPhoneType);
        }
        if ((dirtyFlags & 0x100004048085L) != 0) {
            // The email hint gets isEmailType, true for every existing user.
            BindUtils.registrationHintTextBindError(this.mboundView20, dataEmailError, allowerAeEmail, isEmailType);
        }
        if ((dirtyFlags & 0x100000004002L) != 0) {
            this.mboundView28.setVisibility(modelPasswordErrBlockVisible);
        }
        // View.setAlpha exists only from API 11, so the alpha is skipped on older platforms; the
        // icon and color writes below have no such guard.
        if ((dirtyFlags & 0x101800000109L) != 0 && getBuildSdkInt() >= 11) {
            this.mboundView29.setAlpha(upperAlpha);
        }
        if ((dirtyFlags & 0x10180000010bL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView30, upperIcon);
        }
        if ((dirtyFlags & 0x101000000109L) != 0) {
            this.mboundView31.setTextColor(upperTextColor);
        }
        // Same API 11 guard for the digits row's alpha.
        if ((dirtyFlags & 0x106000000109L) != 0 && getBuildSdkInt() >= 11) {
            this.mboundView32.setAlpha(digitAlpha);
        }
        if ((dirtyFlags & 0x10600000010bL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView33, digitIcon);
        }
        if ((dirtyFlags & 0x104000000109L) != 0) {
            this.mboundView34.setTextColor(digitTextColor);
        }
        // Same API 11 guard for the length row's alpha.
        if ((dirtyFlags & 0x118000000109L) != 0 && getBuildSdkInt() >= 11) {
            this.mboundView35.setAlpha(lengthAlpha);
        }
        if ((dirtyFlags & 0x11800000010bL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView36, lengthIcon);
        }
        if ((dirtyFlags & 0x110000000109L) != 0) {
            this.mboundView37.setTextColor(lengthTextColor);
        }
        // Title and answer hints share the mask built from the profile's exists state.
        if ((dirtyFlags & 0x100000008004L) != 0) {
            this.mboundView45.setVisibility(answerHintVisibility);
            this.mboundView49.setVisibility(answerHintVisibility);
            this.toolbar.setTitle(toolbarTitle);
        }
        // Shows or hides the date icon next to the answer based on the answer type.
        if ((dirtyFlags & 0x100080000004L) != 0) {
            this.mboundView48.setVisibility(dateIconVisibility);
        }
        if ((dirtyFlags & 0x100000100004L) != 0) {
            // When the state really changes, the checked-change listener attached earlier fires
            // the inverse listener, which stores the same value back on data.
            CompoundButtonBindingAdapter.setChecked(this.rbSelectEmail, dataCheckedEmail);
        }
        if ((dirtyFlags & 0x100000080004L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rbSelectPhone, dataCheckedPhone);
        }
        // The registration message is used both as text and as the tooltip body, with a fixed
        // tooltip heading.
        if ((dirtyFlags & 0x100000001002L) != 0) {
            TextViewBindingAdapter.setText(this.tvRegisterMessage, modelRegistrationMessage);
            HintFontTextView.setHintTooltip(this.tvRegisterMessage,
                    this.tvRegisterMessage.getResources().getString(R.string.regitration_title_hint), modelRegistrationMessage);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // password
        com.zalvabex.mobilesafaty.mobilesafety.entity.Password password = mPassword;
        // password != null
        boolean passwordJavaLangObjectNull = false;

        // Source 1 comes from mCallback17 on the password eye icon and toggles getVisible; source
        // 2 comes from mCallback18 on the repeat icon and toggles getVisibleRepass. With no
        // Password bound the click does nothing, and any other source id is ignored.
        switch(sourceId) {
            case 1: {
                // password != null
                passwordJavaLangObjectNull = (password) != (null);
                if (passwordJavaLangObjectNull) {
                    // password.invertVisible()
                    password.invertVisible();
                }
                break;
            }
            case 2: {
                // password != null
                passwordJavaLangObjectNull = (password) != (null);
                if (passwordJavaLangObjectNull) {
                    // password.invertVisibleRepass()
                    password.invertVisibleRepass();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model from the last setValue call; executeBindings hands this object to
         * btnNext.
         */
        private RegistrationViewModel value;
        /**
         * Returns null for a null model so the caller attaches no listener; the field is
         * overwritten in either case.
         */
        public OnClickListenerImpl setValue(RegistrationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings calls setValue only with a non-null
            // model.
            value.validate(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Holds the model from the last setValue call; executeBindings hands this object to
         * btnQuestions.
         */
        private RegistrationViewModel value;
        /**
         * Same contract as OnClickListenerImpl.setValue: null in, null out.
         */
        public OnClickListenerImpl1 setValue(RegistrationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model's secret question selection.
            value.onSecretQuestionSelect(arg0); 
        }
    }
}
