package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDetailsFeatureSubsBindingImpl extends ItemDetailsFeatureSubsBinding implements com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mTitleCallback;
    @Nullable
    private final android.view.View.OnClickListener mApplyCallback;
    @Nullable
    private final android.view.View.OnClickListener mExpandCallback;
    /**
     * Starts with every bit set so bindings count as pending at once; the constructor then narrows
     * this to 0x10 through invalidateAll().
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDetailsFeatureSubsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // 5 is the number of bound views: the root at index 0 and the four child views at indexes
        // 1 to 4.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ItemDetailsFeatureSubsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivApply.setTag(null);
        this.ivExpand.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(roots);
        // These ids come back as sourceId in _internalCallbackOnClick: 1 is apply, 2 is expand, 3
        // is title.
        mTitleCallback = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 3);
        mApplyCallback = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 1);
        mExpandCallback = new com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings, so the next pass refreshes every
                // view and attaches the click listeners.
                mDirtyFlags = 0x10L;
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
        // These ids must match the ones the setters pass to notifyPropertyChanged. An unknown id
        // returns false and changes nothing.
        if (61 == variableId) {
            setModel((com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionWrapperInterface) variable);
        }
        else if (94 == variableId) {
            setSubscription((com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription) variable);
        }
        else if (43 == variableId) {
            setFeature((com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures) variable);
        }
        else if (87 == variableId) {
            setSelectedFeature((com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is in none of the executeBindings masks, so a new model redraws nothing. The click
     * handler reads mModel only when a click happens.
     */
    public void setModel(@Nullable com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionWrapperInterface Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setSubscription(@Nullable com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription Subscription) {
        this.mSubscription = Subscription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public void setFeature(@Nullable com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures Feature) {
        this.mFeature = Feature;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setSelectedFeature(@Nullable com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures SelectedFeature) {
        this.mSelectedFeature = SelectedFeature;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter called during this pass marks
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionWrapperInterface model = mModel;
        int featureTextDetails = 0;
        com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription subscription = mSubscription;
        com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures feature = mFeature;
        int featureRotation = 0;
        com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures selectedFeature = mSelectedFeature;
        int featureText = 0;

        boolean featureAllowedAndSelected = false;
        boolean featureFeatureEnabledAndSubscription = false;
        boolean featureSelectedFeature = false;

        // 0x1e covers subscription (0x2), feature (0x4), selected feature (0x8) and the full
        // refresh (0x10). A model-only change (0x1) skips this block.
        if ((dirtyFlags & 0x1eL) != 0) {


                // With a null feature, both flags stay false: the title shows as not selected, the
                // arrow stays at 0 and the description stays collapsed.
                if (feature != null) {
                    // read feature.isAllow(subscription)
                    featureFeatureEnabledAndSubscription = feature.isAllow(subscription);
                    // read feature.equals(selectedFeature)
                    featureSelectedFeature = feature.equals(selectedFeature);
                }
            if ((dirtyFlags & 0x1eL) != 0) {
                if (featureFeatureEnabledAndSubscription) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (featureSelectedFeature) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }


                // the expand arrow is turned over while the feature is selected
                featureRotation = ((featureSelectedFeature) ? (180) : (0));
            // The text resources depend only on the feature (0x4) or a full refresh (0x10).
            if ((dirtyFlags & 0x14L) != 0) {


                    if (feature != null) {
                        // read feature.textDetailsRes
                        featureTextDetails = feature.getTextDetailsRes();
                        // read feature.textRes
                        featureText = feature.getTextRes();
                    }
            }

                // The expand icon is tinted only when the feature is both allowed and selected. An
                // allowed feature that is not selected gives false.
                featureAllowedAndSelected = featureFeatureEnabledAndSubscription && featureSelectedFeature;
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.DetailsSubscriptionViewModel.featureSelectedTintImage(this.ivExpand, featureAllowedAndSelected);
            com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.DetailsSubscriptionViewModel.featureSelected(this.tvTitle, featureSelectedFeature, featureFeatureEnabledAndSubscription);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.ivExpand.setRotation(featureRotation);
            }
            com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.DetailsSubscriptionViewModel.featureExpanced(this.tvDescription, featureSelectedFeature);
        }
        // The callbacks are final fields, so the listeners are attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivApply.setOnClickListener(mApplyCallback);
            this.ivExpand.setOnClickListener(mExpandCallback);
            this.tvTitle.setOnClickListener(mTitleCallback);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.tvDescription.setText(featureTextDetails);
            this.tvTitle.setText(featureText);
        }
    }
    /**
     * All three sources do the same thing. They toggle this item's feature through the model, and
     * a click with no model set is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionWrapperInterface model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        com.zalvabex.mobilesafaty.mobilesafety.entity.enums.ESubscriptionFeatures feature = mFeature;



        switch(sourceId) {
            case 3: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.select(feature);
                }
                break;
            }
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.select(feature);
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {


                    model.select(feature);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so no change is ever tracked here.
        return false;
    }
}
