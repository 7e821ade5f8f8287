/*
 * Binds a StickerScreenModelView to the home-screen layout. It fills the sticker and alert texts,
 * shows at most one of three top-plate panels according to the model's top-plate state, attaches
 * click handlers that forward to the model, and sets up a card outline and three phone views.
 * Setters and change callbacks only record what changed as bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under a lock and updates just the
 * views whose bits are set. The two nested listener classes hold the current model, so a click
 * reaches gotoSubscriptions or goProfile on it.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView;

public class ViewHomeBindingImpl extends ViewHomeBinding  {

    /**
     * Null because this layout maps no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Views that have an id but no binding expression, each paired with its slot in the
        // bindings array. Slots 13 to 20 sit after those of the bound views (0 to 12), so the
        // array of 21 covers both.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top_plate, 13);
        sViewsWithIds.put(R.id.vg_subs_divider, 14);
        sViewsWithIds.put(R.id.iv_deactive_plate, 15);
        sViewsWithIds.put(R.id.tv_deactive_plate, 16);
        sViewsWithIds.put(R.id.iv_settings_plate, 17);
        sViewsWithIds.put(R.id.tv_message, 18);
        sViewsWithIds.put(R.id.iv_profile_chevron, 19);
        sViewsWithIds.put(R.id.tv_callcentre, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bound views kept under their slot number: 1 is shown for state NONE, 2 for DEACTIVATED and 4
     * for SETTINGS, 8 takes the profile click, and 9 gets the outline setting.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView9;
    // listeners
    private OnClickListenerImpl mModelGotoSubscriptionsAndroidViewViewOnClickListener;
    /**
     * Both cached listeners are created on the first bind with a model and reused afterwards; each
     * rebind just points them at the current model.
     */
    private OnClickListenerImpl1 mModelGoProfileAndroidViewViewOnClickListener;

    // boilerplate fields
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 21-slot array, which the private constructor unpacks into
     * the typed view fields.
     */
    public ViewHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ViewHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot in the base binding, which setModel uses for the
        // model at local field id 0.
        super(bindingComponent, root, 1
        , (android.widget.Button) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[14]
        );
        // Clears the tag the layout set on each bound view for locating it, now that the view has
        // been found.
        this.btnChange.setTag(null);
        this.cvProfile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.cardview.widget.CardView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvEsticker.setTag(null);
        this.tvPhone0.setTag(null);
        this.tvPhone1.setTag(null);
        this.tvPhone2.setTag(null);
        this.tvWelcomeDivHeader.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all views, including the setup that runs
        // only under bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit and is part of every mask tested in
                // executeBindings. Assigning it instead of OR-ing is enough because it already
                // refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, model-related or full invalidation, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the model's variable id here. Any other id returns false, so a caller can tell
        // that the variable does not belong to this layout.
        if (12 == variableId) {
            setModel((com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView Model) {
        // Observes the new model in local slot 0, the slot that onFieldChange dispatches on;
        // registering a different object also stops observing the previous one.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 means the model reference changed and is in every model-derived mask, so
            // every model value is read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; changes reported for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView Model, int fieldId) {
        // Maps the changed property id to a bit: 0 (all properties) to 0x1, 45 to 0x2, 50 to 0x4,
        // 53 to 0x8. Per the masks in executeBindings, 45 refreshes the top-plate panels, 50 the
        // alert text and 53 the sticker text. Returning true lets the base binding schedule a
        // rebind; other ids return false and change nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 45: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 50: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 53: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one instance. With a null
        // model every value keeps its default: texts get null, all three panels GONE and the
        // listeners null.
        com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView Model = mModel;
        java.lang.String modelSticker = null;
        java.lang.String modelAlertMessage = null;
        int modelTopPlateStateDEACTIVATEDMboundView2AndroidVisibilityVISIBLEMboundView2AndroidVisibilityGONE = 0;
        int modelTopPlateStateSETTINGSMboundView4AndroidVisibilityVISIBLEMboundView4AndroidVisibilityGONE = 0;
        com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView.ETopPlateState modelTopPlateState = null;
        int modelTopPlateStateNONEMboundView1AndroidVisibilityVISIBLEMboundView1AndroidVisibilityGONE = 0;
        boolean modelTopPlateStateDEACTIVATED = false;
        boolean modelTopPlateStateSETTINGS = false;
        boolean modelTopPlateStateNONE = false;
        OnClickListenerImpl androidViewViewOnClickListenerGotoSubscriptionsModel = null;
        OnClickListenerImpl1 androidViewViewOnClickListenerGoProfileModel = null;

        // 0x1f is the union of all five bits; with none set, no model value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = model replaced (0x1) + property 53 (0x8) + full invalidate (0x10).
            if (((dirtyFlags & 0x19L) != 0)) {
                    if (Model != null) {
                        // read model.sticker
                        modelSticker = Model.getSticker();
                    }
            }
            // 0x15 = model replaced (0x1) + property 50 (0x4) + full invalidate (0x10).
            if (((dirtyFlags & 0x15L) != 0)) {
                    if (Model != null) {
                        // read model.alertMessage
                        modelAlertMessage = Model.getAlertMessage();
                    }
            }
            // 0x11 holds no property bit: the listeners depend on the model object itself, not on
            // its values, so only a new model or full invalidation rewires them.
            if (((dirtyFlags & 0x11L) != 0)) {

                    if (Model != null) {
                        // read android.view.View.OnClickListener((model::gotoSubscriptions)).setValue(model)
                        androidViewViewOnClickListenerGotoSubscriptionsModel = (((mModelGotoSubscriptionsAndroidViewViewOnClickListener == null) ? (mModelGotoSubscriptionsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelGotoSubscriptionsAndroidViewViewOnClickListener).setValue(Model));
                        // read android.view.View.OnClickListener((model::goProfile)).setValue(model)
                        androidViewViewOnClickListenerGoProfileModel = (((mModelGoProfileAndroidViewViewOnClickListener == null) ? (mModelGoProfileAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelGoProfileAndroidViewViewOnClickListener).setValue(Model));
                    }
            }
            // Example: state SETTINGS makes only the SETTINGS flag true, so panel 4 becomes
            // VISIBLE and panels 1 and 2 GONE; a null state leaves all three flags false and all
            // three panels GONE.
            if (((dirtyFlags & 0x13L) != 0)) {
                    if (Model != null) {
                        // read model.topPlateState
                        modelTopPlateState = Model.getTopPlateState();
                    }


                    if (modelTopPlateState != null) {
                        // read model.topPlateState == com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView.ETopPlateState.DEACTIVATED
                        modelTopPlateStateDEACTIVATED = (modelTopPlateState) == (com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView.ETopPlateState.DEACTIVATED);
                    }

                    if (modelTopPlateState != null) {
                        // read model.topPlateState == com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView.ETopPlateState.NONE
                        modelTopPlateStateNONE = (modelTopPlateState) == (com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView.ETopPlateState.NONE);
                    }

                    if (modelTopPlateState != null) {
                        // read model.topPlateState == com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView.ETopPlateState.SETTINGS
                        modelTopPlateStateSETTINGS = (modelTopPlateState) == (com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView.ETopPlateState.SETTINGS);
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(modelTopPlateStateDEACTIVATED) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read model.topPlateState == com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView.ETopPlateState.DEACTIVATED ? View.VISIBLE : View.GONE
                    modelTopPlateStateDEACTIVATEDMboundView2AndroidVisibilityVISIBLEMboundView2AndroidVisibilityGONE = ((modelTopPlateStateDEACTIVATED) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x13L) != 0) {
                    if(modelTopPlateStateSETTINGS) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read model.topPlateState == com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView.ETopPlateState.SETTINGS ? View.VISIBLE : View.GONE
                    modelTopPlateStateSETTINGSMboundView4AndroidVisibilityVISIBLEMboundView4AndroidVisibilityGONE = ((modelTopPlateStateSETTINGS) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x13L) != 0) {
                    if(modelTopPlateStateNONE) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read model.topPlateState == com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView.ETopPlateState.NONE ? View.VISIBLE : View.GONE
                    modelTopPlateStateNONEMboundView1AndroidVisibilityVISIBLEMboundView1AndroidVisibilityGONE = ((modelTopPlateStateNONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view update uses the same mask as the read that feeds it, so a view is touched only
        // when its value was read in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEsticker, modelSticker);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // btnChange gets the gotoSubscriptions listener, while cvProfile and view 8 share one
            // goProfile listener.
            this.btnChange.setOnClickListener(androidViewViewOnClickListenerGotoSubscriptionsModel);
            this.cvProfile.setOnClickListener(androidViewViewOnClickListenerGoProfileModel);
            this.mboundView8.setOnClickListener(androidViewViewOnClickListenerGoProfileModel);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.mboundView1.setVisibility(modelTopPlateStateNONEMboundView1AndroidVisibilityVISIBLEMboundView1AndroidVisibilityGONE);
            this.mboundView2.setVisibility(modelTopPlateStateDEACTIVATEDMboundView2AndroidVisibilityVISIBLEMboundView2AndroidVisibilityGONE);
            this.mboundView4.setVisibility(modelTopPlateStateSETTINGSMboundView4AndroidVisibilityVISIBLEMboundView4AndroidVisibilityGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWelcomeDivHeader, modelAlertMessage);
        }
        // Only full invalidation runs this block, so these fixed values, which don't depend on the
        // model, are applied on the first pass and after any later invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.cardviewOutline(this.mboundView9, java.lang.Boolean.FALSE);
            // Each phone string is resolved through the view's own Resources before it is handed
            // to callPhone.
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.callPhone(this.tvPhone0, this.tvPhone0.getResources().getString(R.string.call_phone0));
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.callPhone(this.tvPhone1, this.tvPhone1.getResources().getString(R.string.call_phone1));
            com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils.callPhone(this.tvPhone2, this.tvPhone2.getResources().getString(R.string.call_phone2));
        }
    }
    /**
     * Forwards a click to gotoSubscriptions on the stored model. setValue returns null for a null
     * model, so a listener is handed out only when it has a model to call.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private StickerScreenModelView value;
        public OnClickListenerImpl setValue(StickerScreenModelView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.gotoSubscriptions(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards the click to goProfile.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private StickerScreenModelView value;
        public OnClickListenerImpl1 setValue(StickerScreenModelView value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goProfile(arg0); 
        }
    }
}
