// Replacement for Google Places (not served at a usable version): keeps the locale that place
// searches use; the key is not needed, as searches go to Android's Geocoder.
package com.google.android.libraries.places.api;

import android.content.Context;

import java.util.Locale;

public final class Places {
    private static Locale locale;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey, Locale locale) {
        Places.locale = locale;
    }

    public static synchronized boolean isInitialized() {
        return locale != null;
    }

    public static synchronized Locale getLocale() {
        return locale != null ? locale : Locale.getDefault();
    }
}
