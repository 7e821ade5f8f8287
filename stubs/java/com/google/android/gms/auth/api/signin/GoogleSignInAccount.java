// Stand-in for play-services-auth (see GoogleSignIn): a signed-in Google account, which never comes
// back here.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private GoogleSignInAccount() {
    }

    public String getServerAuthCode() {
        return null;
    }
}
