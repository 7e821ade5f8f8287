/*
 * Tracks ten boolean error flags for a registration form and exposes them to data binding. The
 * flags cover name, surname, phone, email, the two password inputs, question, answer, a selector
 * and a subscription choice. Two listeners tie the flags to their sources. A change reported by
 * Password for one of two property ids, or by UserProfile for one of eight, clears the paired flag
 * and announces that flag's own id. setAll sets every flag to one value in a single step.
 */
package com.zalvabex.mobilesafaty.mobilesafety.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

public class RegAllowError extends BaseObservable {
    //OBSERVABLE OBJECT
    private UserProfile mUserProfile;
    private Password mPassword;
    //OBSERVABLES FIELDS
    private boolean ae_name;
    private boolean ae_selector;
    private boolean ae_surname;
    private boolean ae_addphone;
    private boolean ae_email;

    private boolean ae_password;
    private boolean ae_repassword;

    private boolean ae_questions;
    private boolean ae_answer;

    private boolean ae_subscription;

    /**
     * Both arguments must be non-null, because each is dereferenced to register a listener and a
     * null one throws NullPointerException during construction. Each callback, as an inner class,
     * keeps this object reachable for as long as its source keeps the callback.
     */
    public RegAllowError(UserProfile userProfile, Password password){
        /*obj reg user profile*/
        mUserProfile =userProfile;
        /*obj reg password*/
        mPassword=password;
        // property ids are the generated data binding BR ids
        password.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Only the two listed password ids clear a flag, and any other Password change
                // leaves all flags as they are.
                switch (i){
                    case 6:
                        ae_password =false;
                        notifyPropertyChanged(82);
                        break;
                    case 106:
                        ae_repassword=false;
                        notifyPropertyChanged(16);
                        break;
                }
            }
        });
        userProfile.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Each case clears exactly one flag, so editing one input never hides the error on
                // another input. Ids without a case change nothing.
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
                    case 89:
                        ae_questions=false;
                        notifyPropertyChanged(52);
                        break;
                    case 87:
                        ae_answer=false;
                        notifyPropertyChanged(83);
                        break;
                    case 11:
                        ae_selector=false;
                        notifyPropertyChanged(65);
                        break;
                    case 29:
                        ae_subscription=false;
                        notifyPropertyChanged(78);
                        break;
                }
            }
        });

        // The flags start cleared, so no error is shown until setAll or a setter raises one.
        ae_name=false;
        ae_selector=false;
        ae_surname=false;
        ae_addphone=false;
        ae_email=false;
        ae_password=false;
        ae_repassword=false;
        ae_questions=false;
        ae_answer=false;
        ae_subscription=false;
    }

    /**
     * Writes all ten fields first and then calls notifyChange once, so bound views re-read every
     * flag in one pass instead of handling ten separate notifications.
     */
    public void setAll(boolean val){

        ae_name=val;
        ae_selector=val;
        ae_surname=val;
        ae_addphone=val;
        ae_email=val;
        ae_password=val;
        ae_repassword=val;
        ae_questions=val;
        ae_answer=val;
        ae_subscription=val;
        notifyChange();
    }
    @Bindable
    public boolean getAe_name() {
        return ae_name;
    }

    /**
     * Announces the same id that the profile listener uses when it clears the name flag, so a
     * bound view updates immediately.
     */
    public void setAe_name(boolean ae_name) {
        this.ae_name = ae_name;
        notifyPropertyChanged(79);
    }

    @Bindable
    public boolean getAe_selector() {
        return ae_selector;
    }

    public void setAe_selector(boolean ae_selector) {
        this.ae_selector = ae_selector;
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

    @Bindable
    public boolean getAe_password() {
        return ae_password;
    }

    public void setAe_password(boolean ae_password) {
        this.ae_password = ae_password;
    }

    @Bindable
    public boolean getAe_repassword() {
        return ae_repassword;
    }

    public void setAe_repassword(boolean ae_repassword) {
        this.ae_repassword = ae_repassword;
    }

    @Bindable
    public boolean getAe_questions() {
        return ae_questions;
    }

    public void setAe_questions(boolean ae_questions) {
        this.ae_questions = ae_questions;
    }

    @Bindable
    public boolean getAe_answer() {
        return ae_answer;
    }

    public void setAe_answer(boolean ae_answer) {
        this.ae_answer = ae_answer;
    }

    @Bindable
    public boolean getAe_subscription() {
        return ae_subscription;
    }

    public void setAe_subscription(boolean ae_subscription) {
        this.ae_subscription = ae_subscription;
    }

}
