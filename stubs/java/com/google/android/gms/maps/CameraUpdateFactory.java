// Stand-in for the Google Maps SDK: makes camera moves. newLatLngBounds fits the bounds into the map
// view, less the padding, in Web Mercator (256 dp for the world at zoom 0).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(map -> position);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(map -> new CameraPosition(latLng, zoom, 0f, 0f));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(map -> {
            double west = Projection.x(bounds.southwest.longitude);
            double east = Projection.x(bounds.northeast.longitude);
            double north = Projection.y(bounds.northeast.latitude);
            double south = Projection.y(bounds.southwest.latitude);
            float pad = padding / map.density();
            double scale = Math.min((map.widthDp() - 2 * pad) / (east - west), (map.heightDp() - 2 * pad) / (south - north));
            float zoom = (float) (Math.log(scale / Projection.TILE) / Math.log(2));
            return new CameraPosition(Projection.latLng((west + east) / 2, (north + south) / 2), zoom, 0f, 0f);
        });
    }
}
