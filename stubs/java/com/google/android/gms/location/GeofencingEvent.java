// Stand-in for play-services-location: a geofence transition, read from the intent that
// GeofencingClient sent to the app's PendingIntent.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public final class GeofencingEvent {
    static final String EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition";
    static final String EXTRA_GEOFENCES = "com.google.android.location.intent.extra.geofence_list";
    static final String EXTRA_LOCATION = "com.google.android.location.intent.extra.triggering_location";

    private final int transition;
    private final List<Geofence> geofences = new ArrayList<>();
    private final Location location;

    private GeofencingEvent(Intent intent) {
        transition = intent.getIntExtra(EXTRA_TRANSITION, -1);
        ArrayList<String> ids = intent.getStringArrayListExtra(EXTRA_GEOFENCES);
        if (ids != null) {
            for (String id : ids) geofences.add(new Geofence.Builder().setRequestId(id).build());
        }
        location = intent.getParcelableExtra(EXTRA_LOCATION);
    }

    /** Null when the intent is no geofence event. */
    public static GeofencingEvent fromIntent(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA_TRANSITION) ? new GeofencingEvent(intent) : null;
    }

    public boolean hasError() {
        return false;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return geofences;
    }

    public Location getTriggeringLocation() {
        return location;
    }
}
