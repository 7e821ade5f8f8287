// Stand-in for the Google Maps SDK: a polyline on the map. Nothing is drawn; it keeps its state, and
// remove() takes it off the map's list of polylines.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final List<Polyline> owner;
    private final List<LatLng> points;
    private final List<PatternItem> pattern;
    private float zIndex;
    private boolean visible;
    private boolean clickable;

    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.owner = owner;
        points = options.getPoints();
        pattern = options.getPattern();
        zIndex = options.getZIndex();
        visible = options.isVisible();
        clickable = options.isClickable();
    }

    public void remove() {
        owner.remove(this);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public List<PatternItem> getPattern() {
        return pattern;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
