// Stand-in for the Google Maps SDK: turns the camera and the map view's size into the visible region,
// in Web Mercator (x and y from 0 to 1 across the world, 256 dp for the world at zoom 0).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    static final double TILE = 256.0;

    private final GoogleMap map;

    Projection(GoogleMap map) {
        this.map = map;
    }

    static double x(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng latLng(double x, double y) {
        double latitude = 90.0 - Math.toDegrees(2 * Math.atan(Math.exp((Math.min(1, Math.max(0, y)) - 0.5) * 2 * Math.PI)));
        return new LatLng(latitude, x * 360.0 - 180.0);
    }

    public VisibleRegion getVisibleRegion() {
        CameraPosition camera = map.getCameraPosition();
        double scale = TILE * Math.pow(2, camera.zoom);
        double cx = x(camera.target.longitude);
        double cy = y(camera.target.latitude);
        double halfWidth = Math.min(0.5, map.widthDp() / 2 / scale);
        double halfHeight = map.heightDp() / 2 / scale;
        LatLng nearLeft = latLng(cx - halfWidth, cy + halfHeight);
        LatLng nearRight = latLng(cx + halfWidth, cy + halfHeight);
        LatLng farLeft = latLng(cx - halfWidth, cy - halfHeight);
        LatLng farRight = latLng(cx + halfWidth, cy - halfHeight);
        LatLngBounds bounds = new LatLngBounds(
                new LatLng(nearLeft.latitude, Math.max(0, cx - halfWidth) * 360.0 - 180.0),
                new LatLng(farRight.latitude, Math.min(179.999999, (cx + halfWidth) * 360.0 - 180.0)));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
