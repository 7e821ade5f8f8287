// Stand-in for play-services-location's activity recognition: detecting walking or driving is
// Google Play services' sensor work and is not rebuilt. Requests are accepted and nothing is
// detected, so transitions reach the app's PendingIntent only when something else sends one (an
// intent holding an ActivityTransitionResult, e.g. from a test).
package com.google.android.gms.location;

import android.app.PendingIntent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ActivityRecognitionClient {
    ActivityRecognitionClient() {
    }

    public Task<Void> requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent intent) {
        return Tasks.forResult(null);
    }

    public Task<Void> removeActivityTransitionUpdates(PendingIntent intent) {
        return Tasks.forResult(null);
    }
}
