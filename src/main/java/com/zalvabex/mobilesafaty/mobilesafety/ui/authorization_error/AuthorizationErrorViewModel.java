package com.zalvabex.mobilesafaty.mobilesafety.ui.authorization_error;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.zalvabex.mobilesafaty.mobilesafety.request.NotificationException;

/**
 * Model of the sign-in error screen. state is the bindable property with field id 15.
 */
public class AuthorizationErrorViewModel extends BaseObservable {

    private NotificationException.Notification state;

    @Bindable
    public NotificationException.Notification getState() {
        return state;
    }

    public void setState(NotificationException.Notification state) {
        this.state = state;
        notifyPropertyChanged(15);
    }
}
