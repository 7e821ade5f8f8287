// Stand-in for play-services-location: the activity transitions an app wants to hear of.
package com.google.android.gms.location;

import java.util.List;

public final class ActivityTransitionRequest {
    private final List<ActivityTransition> transitions;

    public ActivityTransitionRequest(List<ActivityTransition> transitions) {
        this.transitions = transitions;
    }
}
