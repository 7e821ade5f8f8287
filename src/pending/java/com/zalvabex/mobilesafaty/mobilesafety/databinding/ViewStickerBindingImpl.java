/*
 * Binds a sticker screen model to a layout. The two call buttons share a click listener that
 * forwards to the model's call method, the shield view is set up from the activation state, and a
 * text view shows the sticker string. The model is observed at registration slot 0. Its property
 * changes set bits in mDirtyFlags, and executeBindings refreshes only the views whose bits are
 * set.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EActivationState;
import com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.ShieldView;
import com.zalvabex.mobilesafaty.mobilesafety.ui.home_screen.StickerScreenModelView;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.FontTextView;

public class ViewStickerBindingImpl extends ViewStickerBinding  {

    /**
     * Left null because the layout has no included sub-layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 5 to 9 hold views with ids but no bound expressions: two guidelines, two headers and a
     * linear layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 5);
        sViewsWithIds.put(R.id.guideline_right, 6);
        sViewsWithIds.put(R.id.tv_header, 7);
        sViewsWithIds.put(R.id.tv_header_en, 8);
        sViewsWithIds.put(R.id.linearLayout, 9);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mModelCallAndroidViewViewOnClickListener;
    /**
     * Starts with all bits set. The constructor's invalidateAll replaces that with 0x8, which lies
     * in every mask tested (0xf, 0x9, 0xd, 0xb).
     */
    private long mDirtyFlags = -1L;

    /**
     * Finds the 10 views (slots 0 to 9) under root.
     */
    public ViewStickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed up is the single observable registration, the model at slot 0.
     */
    private ViewStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (LinearLayout) bindings[9]
            , (ShieldView) bindings[2]
            , (FontTextView) bindings[1]
            , (FontTextView) bindings[7]
            , (FontTextView) bindings[8]
            );
        this.callPhone1.setTag(null);
        this.callPhone2.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlShield.setTag(null);
        this.tvEsticker.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings a full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
     * Accepts only variable id 12 (model) and returns false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the "model" variable
        if (12 == variableId) {
            setModel((StickerScreenModelView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves observation at slot 0 to the new model. Bit 0x1 lies in all three
     * view masks, so the listener, shield and text are all refreshed.
     */
    @Override
    public void setModel(StickerScreenModelView Model) {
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
                return onChangeModel((StickerScreenModelView) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 refreshes everything. fieldId 53 sets 0x2, which meets only 0xb, so only the
     * sticker text is re-read and set. fieldId 49 sets 0x4, which meets only 0xd, so only the
     * shield is re-initialised. The click listener (mask 0x9) changes only on a new model or a
     * full rebind.
     */
    private boolean onChangeModel(StickerScreenModelView Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, reads the dirty model values, then applies
     * each group to its views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StickerScreenModelView model = mModel;
        String modelSticker = null;
        EActivationState modelActivationStateField = null;
        OnClickListenerImpl modelCallAndroidViewViewOnClickListenerJavaLangObjectNullModelCallAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0x9L) != 0) {
                        if (model != null) {
                            // read model::call
                            OnClickListenerImpl modelCallback1 = mModelCallAndroidViewViewOnClickListener;
                            // One listener instance is kept and pointed at the current model, not
                            // recreated. setValue gives null for a null model, and the buttons
                            // then get a null listener.
                            if (modelCallback1 == null) {

                                modelCallback1 = new OnClickListenerImpl();
                                mModelCallAndroidViewViewOnClickListener = modelCallback1;
                            }
                            modelCallAndroidViewViewOnClickListenerJavaLangObjectNullModelCallAndroidViewViewOnClickListener = modelCallback1.setValue(model);
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                        if (model != null) {
                            // read model.activationStateField
                            modelActivationStateField = model.getActivationStateField();
                        }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                        if (model != null) {
                            // read model.sticker
                            modelSticker = model.getSticker();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            this.callPhone1.setOnClickListener(modelCallAndroidViewViewOnClickListenerJavaLangObjectNullModelCallAndroidViewViewOnClickListener);
            this.callPhone2.setOnClickListener(modelCallAndroidViewViewOnClickListenerJavaLangObjectNullModelCallAndroidViewViewOnClickListener);
        }
        // The Sticker destination picks how ShieldView presents the activation state. A null model
        // passes a null state.
        if ((dirtyFlags & 0xdL) != 0) {

            ShieldView.initShieldView(this.rlShield, modelActivationStateField, ShieldView.EShieldDestination.Sticker);
        }
        // A null model or sticker value passes null text.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.tvEsticker, modelSticker);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The model that clicks are forwarded to, replaced on each rebind.
         */
        private StickerScreenModelView value;
        /**
         * Returns this only when value is non-null, so callers can pass the result straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(StickerScreenModelView value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the model's call method.
         */
        @Override
        public void onClick(View arg0) {
            this.value.call(arg0); 
        }
    }
}
