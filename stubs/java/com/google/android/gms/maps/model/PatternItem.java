// Stand-in for the Google Maps SDK: one element (dash or gap, length in pixels) of a stroke pattern.
package com.google.android.gms.maps.model;

public class PatternItem {
    public final float length;

    PatternItem(float length) {
        this.length = length;
    }
}
