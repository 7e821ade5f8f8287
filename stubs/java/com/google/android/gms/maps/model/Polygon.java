// Stand-in for the Google Maps SDK: a polygon on the map. Nothing is drawn; it keeps its state, and
// remove() takes it off the map's list of polygons.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polygon {
    private final List<Polygon> owner;
    private final List<LatLng> points;
    private final int fillColor;
    private float zIndex;
    private boolean visible;
    private boolean clickable;

    public Polygon(PolygonOptions options, List<Polygon> owner) {
        this.owner = owner;
        points = options.getPoints();
        fillColor = options.getFillColor();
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

    public int getFillColor() {
        return fillColor;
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
