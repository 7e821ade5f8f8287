// Stand-in for play-services-location's geofencing (it needs Google Play services): watches the
// locations that Android's LocationManager reports and, when one of them crosses a geofence,
// sends the app's PendingIntent an intent that GeofencingEvent.fromIntent reads. Adding
// geofences reports the initial state at once from the last known location, as the request's
// initial trigger asks. Dwelling is not reported.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressLint("MissingPermission")
public class GeofencingClient {
    private static final class Watched {
        final Geofence geofence;
        final PendingIntent intent;
        Boolean inside;

        Watched(Geofence geofence, PendingIntent intent) {
            this.geofence = geofence;
            this.intent = intent;
        }
    }

    private static final List<Watched> watched = new ArrayList<>();
    private static LocationListener listener;

    private final Context context;
    private final LocationManager manager;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent intent) {
        try {
            List<Watched> added = new ArrayList<>();
            synchronized (watched) {
                for (Geofence geofence : request.geofences) {
                    removeIf(w -> w.intent.equals(intent) && w.geofence.requestId.equals(geofence.requestId));
                    added.add(new Watched(geofence, intent));
                }
                watched.addAll(added);
                if (listener == null) {
                    listener = location -> check(watched, location, 0);
                    for (String provider : manager.getProviders(true)) {
                        manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
                    }
                }
            }
            Location last = FusedLocationProviderClient.lastKnown(manager);
            if (last != null) check(added, last, request.initialTrigger);
            return Tasks.forResult(null);
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> removeGeofences(PendingIntent intent) {
        removeIf(w -> w.intent.equals(intent));
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(List<String> requestIds) {
        removeIf(w -> requestIds.contains(w.geofence.requestId));
        return Tasks.forResult(null);
    }

    private interface Filter {
        boolean test(Watched w);
    }

    private void removeIf(Filter filter) {
        synchronized (watched) {
            for (Iterator<Watched> it = watched.iterator(); it.hasNext(); ) {
                Watched w = it.next();
                if (filter.test(w) || w.geofence.expiresAt < System.currentTimeMillis()) it.remove();
            }
            if (watched.isEmpty() && listener != null) {
                manager.removeUpdates(listener);
                listener = null;
            }
        }
    }

    // A geofence's first known state is reported only if initialTrigger asks for it; later a
    // change of state is reported if the geofence's transition types ask for it.
    private void check(List<Watched> list, Location location, int initialTrigger) {
        Map<PendingIntent, ArrayList<String>> entered = new HashMap<>();
        Map<PendingIntent, ArrayList<String>> exited = new HashMap<>();
        synchronized (watched) {
            removeIf(w -> false);
            for (Watched w : list) {
                float[] distance = new float[1];
                Location.distanceBetween(location.getLatitude(), location.getLongitude(),
                        w.geofence.latitude, w.geofence.longitude, distance);
                boolean inside = distance[0] <= w.geofence.radius;
                int transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                int wanted = w.inside == null ? initialTrigger : w.geofence.transitionTypes;
                if ((w.inside == null || w.inside != inside) && (wanted & transition) != 0) {
                    (inside ? entered : exited).computeIfAbsent(w.intent, k -> new ArrayList<>()).add(w.geofence.requestId);
                }
                w.inside = inside;
            }
        }
        send(entered, Geofence.GEOFENCE_TRANSITION_ENTER, location);
        send(exited, Geofence.GEOFENCE_TRANSITION_EXIT, location);
    }

    private void send(Map<PendingIntent, ArrayList<String>> events, int transition, Location location) {
        for (Map.Entry<PendingIntent, ArrayList<String>> event : events.entrySet()) {
            Intent fillIn = new Intent()
                    .putExtra(GeofencingEvent.EXTRA_TRANSITION, transition)
                    .putStringArrayListExtra(GeofencingEvent.EXTRA_GEOFENCES, event.getValue())
                    .putExtra(GeofencingEvent.EXTRA_LOCATION, location);
            try {
                event.getKey().send(context, 0, fillIn);
            } catch (PendingIntent.CanceledException ignored) {
                removeIf(w -> w.intent.equals(event.getKey()));
            }
        }
    }
}
