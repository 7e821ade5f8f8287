// Stand-in for play-services-auth (see GoogleSignIn): the sign-in screen is the system's screen for
// adding a Google account.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.provider.Settings;

public class GoogleSignInClient {
    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return new Intent(Settings.ACTION_ADD_ACCOUNT).putExtra(Settings.EXTRA_ACCOUNT_TYPES, new String[]{"com.google"});
    }
}
