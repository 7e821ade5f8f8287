// Stand-in for play-services-location: the transitions delivered to an activity-recognition
// PendingIntent. It travels in the intent as a Parcelable extra named EXTRA.
package com.google.android.gms.location;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ActivityTransitionResult implements Parcelable {
    public static final String EXTRA = "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT";

    private final List<ActivityTransitionEvent> transitionEvents;

    public ActivityTransitionResult(List<ActivityTransitionEvent> transitionEvents) {
        this.transitionEvents = transitionEvents;
    }

    public static boolean hasResult(Intent intent) {
        return intent != null && intent.hasExtra(EXTRA);
    }

    public static ActivityTransitionResult extractResult(Intent intent) {
        return hasResult(intent) ? intent.getParcelableExtra(EXTRA) : null;
    }

    public List<ActivityTransitionEvent> getTransitionEvents() {
        return transitionEvents;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(transitionEvents.size());
        for (ActivityTransitionEvent event : transitionEvents) {
            dest.writeInt(event.getActivityType());
            dest.writeInt(event.getTransitionType());
            dest.writeLong(event.getElapsedRealTimeNanos());
        }
    }

    public static final Creator<ActivityTransitionResult> CREATOR = new Creator<ActivityTransitionResult>() {
        @Override
        public ActivityTransitionResult createFromParcel(Parcel source) {
            List<ActivityTransitionEvent> events = new ArrayList<>();
            for (int i = source.readInt(); i > 0; i--) {
                events.add(new ActivityTransitionEvent(source.readInt(), source.readInt(), source.readLong()));
            }
            return new ActivityTransitionResult(events);
        }

        @Override
        public ActivityTransitionResult[] newArray(int size) {
            return new ActivityTransitionResult[size];
        }
    };
}
