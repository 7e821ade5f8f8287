/*
 * Holds one boolean error flag for each of four profile inputs and exposes them to data binding.
 * It listens to the given UserProfile. When the profile reports a change for one of four property
 * ids, the paired flag is cleared and this object announces that flag's own id, so an error flag
 * drops as soon as its input changes. setAll raises or clears every flag at once and refreshes all
 * bindings.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

public class ProfileAllowError extends BaseObservable {

    private UserProfile mUserProfile;


    private boolean ae_name;
    private boolean ae_surname;

    private boolean ae_addphone;

    private boolean ae_email;

    /**
     * The argument must not be null because it is dereferenced to add the listener. The callback,
     * as an inner class, keeps a reference to this object for as long as the profile keeps the
     * callback.
     */
    public ProfileAllowError(UserProfile userProfile){
        mUserProfile =userProfile;
        // property ids are the generated data binding BR ids
        mUserProfile.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Ids not listed fall through the switch and leave every flag unchanged.
                switch (i){
                    case 74:
                        ae_name =false;
                        notifyPropertyChanged(79);
                        break;
                    case 43:
                        ae_surname =false;
                        notifyPropertyChanged(23);
                        break;
                    case 67:
                        ae_addphone=false;
                        notifyPropertyChanged(54);
                        break;
                    case 48:
                        ae_email=false;
                        notifyPropertyChanged(84);
                        break;
                }
            }
        });

        ae_name=false;
        ae_surname=false;
        ae_addphone=false;
        ae_email=false;
    }
    /**
     * notifyChange tells observers that every bindable property may have changed, so one call
     * refreshes all four flags.
     */
    public void setAll(boolean val){
        ae_name=val;
        ae_surname=val;
        ae_addphone=val;
        ae_email=val;
        notifyChange();
    }
    @Bindable
    public boolean getAe_name() {
        return ae_name;
    }

    /**
     * Announces the same id that the profile listener uses when it clears this flag, so a bound
     * view re-reads it right away.
     */
    public void setAe_name(boolean ae_name) {
        this.ae_name = ae_name;
        notifyPropertyChanged(79);
    }

    @Bindable
    public boolean getAe_surname() {
        return ae_surname;
    }

    public void setAe_surname(boolean ae_surname) {
        this.ae_surname = ae_surname;
    }

    @Bindable
    public boolean getAe_addphone() {
        return ae_addphone;
    }

    public void setAe_addphone(boolean ae_addphone) {
        this.ae_addphone = ae_addphone;
    }

    @Bindable
    public boolean getAe_email() {
        return ae_email;
    }

    public void setAe_email(boolean ae_email) {
        this.ae_email = ae_email;
    }
}
