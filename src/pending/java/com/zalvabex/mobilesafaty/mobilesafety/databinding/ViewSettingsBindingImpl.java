/*
 * Binds a settings view model to a layout, so that flags, error text and two interval sliders
 * follow the model's properties. Model and interval-settings changes come into onFieldChange,
 * which sets bits in mDirtyFlags. executeBindings then reads only the values whose bits are set
 * and pushes them into the matching views. Two inverse listeners write slider positions back into
 * the model's interval settings entity. The model is observed at registration slot 0 and its
 * interval settings object at slot 1. A click from the features view calls the model's
 * showFullVersionDialog through the OnFullVersionDialog listener this class implements.
 */
package com.zalvabex.mobilesafaty.mobilesafety.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.generated.callback.OnFullVersionDialog;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.SettingsEntity;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.compaund.CompaundFunctions;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.SettingsViewModel;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.features.FeaturesView;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.settings_progress.SettingsNewViewProgress;
import com.zalvabex.mobilesafaty.mobilesafety.ui.settings.views.settings_progress.SettingsViewProgress;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.BindUtils;
import com.zalvabex.mobilesafaty.mobilesafety.ui.utils.view.HintFontTextView;

public class ViewSettingsBindingImpl extends ViewSettingsBinding implements OnFullVersionDialog.Listener {

    /**
     * Left null because the layout has no included sub-layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have ids but no bound expressions to their slots in the bindings array:
     * scroll at 9 and the header text at 10. They reach the parent constructor as plain fields.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 9);
        sViewsWithIds.put(R.id.tv_notall_header, 10);
    }
    // views
    private final RelativeLayout mboundView0;
    /**
     * mboundView1 is shown only when isAllEnabled is true, and mboundView2 only when it is false.
     * mboundView4 and mboundView7 are the sliders bound both ways to geoIndexNew and geoLockIndex.
     */
    private final TextView mboundView1;
    private final ConstraintLayout mboundView2;
    private final HintFontTextView mboundView3;
    private final SettingsNewViewProgress mboundView4;
    private final TextView mboundView5;
    private final HintFontTextView mboundView6;
    private final SettingsViewProgress mboundView7;
    // listeners
    private final FeaturesView.OnFullVersionDialog mCallback19;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView4settingsNewProgressValueAttrChanged = new InverseBindingListener() {
        // Copies the new slider's current value into the model's interval settings as geoIndexNew.
        // If either the model or its interval settings is null, the value is dropped without
        // error.
        @Override
        public void onChange() {
            // Inverse of model.getIntervalSettings().getGeoIndexNew()
            //         is model.getIntervalSettings().setGeoIndexNew((int) callbackArg_0)
            int callbackArg_0 = SettingsNewViewProgress.getTitleSettingsProgressValue(mboundView4);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            SettingsViewModel model = mModel;
            // model.getIntervalSettings()
            SettingsEntity modelIntervalSettings = null;
            // model.getIntervalSettings() != null
            boolean modelIntervalSettingsJavaLangObjectNull = false;



            // The field is copied into a local first, so a concurrent setModel cannot turn it null
            // between the check and the use.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelIntervalSettings = model.getIntervalSettings();

                modelIntervalSettingsJavaLangObjectNull = (modelIntervalSettings) != (null);
                if (modelIntervalSettingsJavaLangObjectNull) {




                    modelIntervalSettings.setGeoIndexNew(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mboundView7settingsProgressValueAttrChanged = new InverseBindingListener() {
        // Same write-back for the lock slider, into geoLockIndex, with the same silent drop when
        // the model or its interval settings is null.
        @Override
        public void onChange() {
            // Inverse of model.getIntervalSettings().getGeoLockIndex()
            //         is model.getIntervalSettings().setGeoLockIndex((int) callbackArg_0)
            int callbackArg_0 = SettingsViewProgress.getTitleSettingsProgressValue(mboundView7);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            SettingsViewModel model = mModel;
            // model.getIntervalSettings()
            SettingsEntity modelIntervalSettings = null;
            // model.getIntervalSettings() != null
            boolean modelIntervalSettingsJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelIntervalSettings = model.getIntervalSettings();

                modelIntervalSettingsJavaLangObjectNull = (modelIntervalSettings) != (null);
                if (modelIntervalSettingsJavaLangObjectNull) {




                    modelIntervalSettings.setGeoLockIndex(callbackArg_0);
                }
            }
        }
    };
    // End Inverse Binding Event Handlers
    private long mDirtyFlags = -1L;

    /**
     * Finds the 11 views (slots 0 to 10) under root and hands them to the private constructor.
     */
    public ViewSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed up is the number of observable registrations: slot 0 for the model and slot 1
     * for its interval settings. The setTag(null) calls clear the binding tags, which were only
     * needed to find the views.
     */
    private ViewSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (CompaundFunctions) bindings[8]
            , (ScrollView) bindings[9]
            , (TextView) bindings[10]
            );
        this.cvFunctions.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (HintFontTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (SettingsNewViewProgress) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (HintFontTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (SettingsViewProgress) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnFullVersionDialog(this, 1);
        // Makes the first executeBindings a full pass, which installs listeners, tooltips and
        // option lists.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the full-rebind bit 0x100. Every mask tested in executeBindings
     * (0x1ff, 0x131, 0x109, 0x1c3, 0x105, 0x143, 0x183) contains 0x100, so every branch runs on
     * the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting. This layout has no included child bindings to ask as
     * well.
     */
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
     * Accepts only variable id 12 (model). Any other id returns false, so the caller can tell the
     * variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 12 is the id of the "model" variable
        if (12 == variableId) {
            setModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves observation at slot 0 to the new model. Bit 0x1 lies in every
     * model-dependent mask, so all values are re-read and the interval-settings registration is
     * renewed.
     */
    @Override
    public void setModel(SettingsViewModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Routes by registration slot: 0 is the model and 1 is its interval settings. A true result
     * asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SettingsViewModel) object, fieldId);
            case 1 :
                return onChangeModelIntervalSettings((SettingsEntity) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means every property changed and maps to 0x1; each other known id sets one bit.
     * Example: fieldId 63 sets 0x8, which meets only the 0x109 mask, so the next pass only
     * re-reads enabledGeo and updates the enabled state of the geo labels and sliders. fieldId 102
     * (the intervalSettings reference) sets 0x2, which re-registers the entity.
     */
    private boolean onChangeModel(SettingsViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x2, which lies in both 0x143 and 0x183 and so refreshes both indices.
     * fieldId 99 sets 0x40, which refreshes only geoIndexNew, and fieldId 33 sets 0x80, which
     * refreshes only geoLockIndex. Unknown ids return false, and nothing is rebound.
     */
    private boolean onChangeModelIntervalSettings(SettingsEntity IntervalSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 99) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are snapshotted and cleared under the lock, so a change that arrives during this
     * pass sets fresh bits for a later pass instead of being lost. Values are read first and then
     * applied to views, each group under its own mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelFreqErrorAllow = false;
        String modelFreqError = null;
        boolean modelEnabledGeo = false;
        int modelIntervalSettingsGeoIndexNew = 0;
        int modelIntervalSettingsGeoLockIndex = 0;
        SettingsViewModel model = mModel;
        int modelIsAllEnabledViewVISIBLEViewGONE1 = 0;
        boolean modelIsAllEnabled = false;
        long[] modelGPS_INTERVALL = null;
        Long[] gpsIntervalNewValues = null;
        String[] gpsIntervalNewTitles = null;
        SettingsEntity modelIntervalSettings1 = null;
        boolean modelJavaLangObjectNull2 = false;
        boolean boxingSafeUnboxModelIsAllEnabledViewVISIBLEViewGONE1 = false;
        int modelIsAllEnabledViewVISIBLEViewGONE2 = 0;

        // 0x1ff covers every bit that can need a model read.
        if ((dirtyFlags & 0x1ffL) != 0) {
                if ((dirtyFlags & 0x131L) != 0) {
                        if (model != null) {
                            // read model.freqErrorAllow
                            modelFreqErrorAllow = model.getFreqErrorAllow();
                            // read model.freqError
                            modelFreqError = model.getFreqError();
                        }
                }
                if ((dirtyFlags & 0x109L) != 0) {
                        if (model != null) {
                            // read model.enabledGeo
                            modelEnabledGeo = model.getEnabledGeo();
                        }
                }
                // The interval settings object is re-read and re-registered at slot 1 whenever the
                // model, the entity reference or the full-rebind bit is dirty. That way a replaced
                // entity is observed and the old one is released. A null model registers null.
                if ((dirtyFlags & 0x1c3L) != 0) {
                        // read model.intervalSettings
                        modelIntervalSettings1 = null;
                        // read model
                        modelJavaLangObjectNull2 = (model) != (null);
                        if (modelJavaLangObjectNull2) {

                            modelIntervalSettings1 = model.getIntervalSettings();
                        }
                        updateRegistration(1, modelIntervalSettings1);

                        // When the entity is null the index stays 0, and the slider is set to 0.
                        if ((dirtyFlags & 0x143L) != 0 && modelIntervalSettings1 != null) {
                            // read model.intervalSettings.geoIndexNew
                            modelIntervalSettingsGeoIndexNew = modelIntervalSettings1.getGeoIndexNew();
                        }
                        if ((dirtyFlags & 0x183L) != 0 && modelIntervalSettings1 != null) {
                            // read model.intervalSettings.geoLockIndex
                            modelIntervalSettingsGeoLockIndex = modelIntervalSettings1.getGeoLockIndex();
                        }
                }
                // One read of isAllEnabled drives two complementary visibilities. Example: true
                // gives mboundView1 VISIBLE and mboundView2 GONE, and false gives the reverse.
                if ((dirtyFlags & 0x105L) != 0) {
                        if (model != null) {
                            // read model.isAllEnabled
                            modelIsAllEnabled = model.getIsAllEnabled();
                        }
                    if((dirtyFlags & 0x105L) != 0) {
                        if(modelIsAllEnabled) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read isAllEnabled ? View.VISIBLE : View.GONE
                        modelIsAllEnabledViewVISIBLEViewGONE2 = ((modelIsAllEnabled) ? (View.VISIBLE) : (View.GONE));
                    // read !isAllEnabled
                    boxingSafeUnboxModelIsAllEnabledViewVISIBLEViewGONE1 = !modelIsAllEnabled;
                    if((dirtyFlags & 0x105L) != 0) {
                        if(boxingSafeUnboxModelIsAllEnabledViewVISIBLEViewGONE1) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read !isAllEnabled ? View.VISIBLE : View.GONE
                    modelIsAllEnabledViewVISIBLEViewGONE1 = ((boxingSafeUnboxModelIsAllEnabledViewVISIBLEViewGONE1) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

                // read C.GPS_INTERVALL
                modelGPS_INTERVALL = com.zalvabex.mobilesafaty.mobilesafety.utils.C.GPS_INTERVALL;

                // read C.EGpsIntervalNew.values
                gpsIntervalNewValues = com.zalvabex.mobilesafaty.mobilesafety.utils.C.EGpsIntervalNew.getValues();
                // read C.EGpsIntervalNew.titles
                gpsIntervalNewTitles = com.zalvabex.mobilesafaty.mobilesafety.utils.C.EGpsIntervalNew.getTitles();
        }
        // Runs only on a full rebind. It installs the dialog callback, both tooltips, both inverse
        // listeners and the slider option lists read from C. The new slider takes parallel value
        // and title arrays, and the lock slider takes the long array GPS_INTERVALL.
        if ((dirtyFlags & 0x100L) != 0) {

            FeaturesView.setFullVersionDialogCallback(this.cvFunctions, mCallback19);
            HintFontTextView.setHintTooltip(mboundView3,
                    mboundView3.getResources().getString(R.string.settings_title_geo_i_hint),
                    mboundView3.getResources().getString(R.string.settings_title_geo_i));
            SettingsNewViewProgress.setTitleSettingsProgressValue(this.mboundView4, mboundView4settingsNewProgressValueAttrChanged);
            SettingsNewViewProgress.setTitleSettingsProgress(this.mboundView4, gpsIntervalNewValues
                , gpsIntervalNewTitles);
            HintFontTextView.setHintTooltip(mboundView6,
                    mboundView6.getResources().getString(R.string.settings_title_geo_i_lock_hint),
                    mboundView6.getResources().getString(R.string.settings_title_geo_i_lock));
            SettingsViewProgress.setTitleSettingsProgressValue(this.mboundView7, mboundView7settingsProgressValueAttrChanged);
            SettingsViewProgress.setTitleSettingsProgress(this.mboundView7, modelGPS_INTERVALL);
        }
        // Applies the two visibilities computed from isAllEnabled.
        if ((dirtyFlags & 0x105L) != 0) {

            this.mboundView1.setVisibility(modelIsAllEnabledViewVISIBLEViewGONE2);
            this.mboundView2.setVisibility(modelIsAllEnabledViewVISIBLEViewGONE1);
        }
        // enabledGeo enables or disables both geo labels and both sliders together.
        if ((dirtyFlags & 0x109L) != 0) {

            this.mboundView3.setEnabled(modelEnabledGeo);
            SettingsNewViewProgress.setTitleSettingsProgress(this.mboundView4, modelEnabledGeo);
            this.mboundView6.setEnabled(modelEnabledGeo);
            SettingsViewProgress.setTitleSettingsProgress(this.mboundView7, modelEnabledGeo);
        }
        // On a full pass this runs after the option lists and the inverse listener were installed
        // above.
        if ((dirtyFlags & 0x143L) != 0) {

            SettingsNewViewProgress.setTitleSettingsProgressValue(this.mboundView4, modelIntervalSettingsGeoIndexNew);
        }
        // Shows freqError on mboundView5, controlled by freqErrorAllow. The last argument is
        // always true.
        if ((dirtyFlags & 0x131L) != 0) {

            BindUtils.registrationHintTextBindError(this.mboundView5, modelFreqError, modelFreqErrorAllow, ViewDataBinding.safeUnbox(Boolean.TRUE));
        }
        // Pushes geoLockIndex into the lock slider, which is 0 when the interval settings are
        // null.
        if ((dirtyFlags & 0x183L) != 0) {

            SettingsViewProgress.setTitleSettingsProgressValue(this.mboundView7, modelIntervalSettingsGeoLockIndex);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnFullVersionDialogCallback(int flag) {
        // localize variables for thread safety
        // model
        SettingsViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // Does nothing when no model is set.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.showFullVersionDialog();
        }
    }
}
