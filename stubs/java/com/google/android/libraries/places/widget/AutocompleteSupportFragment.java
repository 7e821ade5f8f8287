// Replacement for Google Places' search fragment: a search field. The text typed there is looked
// up with Android's Geocoder (in the locale given to Places.initialize) when the keyboard's action
// key is pressed; of the results in the allowed countries, the one nearest the location bias (else
// the first) is the picked place. No result, or a Geocoder error, goes to onError.
package com.google.android.libraries.places.widget;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AutocompleteSupportFragment extends Fragment {
    private static final int MAX_RESULTS = 5;

    private final Handler main = new Handler(Looper.getMainLooper());
    private List<Place.Field> fields = Collections.emptyList();
    private List<String> countries = Collections.emptyList();
    private RectangularBounds locationBias;
    private CharSequence hint;
    private PlaceSelectionListener listener;
    private EditText field;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        field = new EditText(inflater.getContext());
        field.setSingleLine();
        field.setInputType(InputType.TYPE_CLASS_TEXT);
        field.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        field.setHint(hint);
        field.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString().trim());
            return true;
        });
        return field;
    }

    @Override
    public void onDestroyView() {
        field = null;
        super.onDestroyView();
    }

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> fields) {
        this.fields = fields;
        return this;
    }

    public AutocompleteSupportFragment setCountries(String... countries) {
        this.countries = Arrays.asList(countries);
        return this;
    }

    public AutocompleteSupportFragment setHint(CharSequence hint) {
        this.hint = hint;
        if (field != null) field.setHint(hint);
        return this;
    }

    public AutocompleteSupportFragment setLocationBias(RectangularBounds bias) {
        locationBias = bias;
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    private void search(String query) {
        if (query.isEmpty() || getContext() == null) return;
        Geocoder geocoder = new Geocoder(requireContext(), Places.getLocale());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(query, MAX_RESULTS, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    main.post(() -> deliver(query, addresses, null));
                }

                @Override
                public void onError(String message) {
                    main.post(() -> deliver(query, null, message));
                }
            });
        } else {
            new Thread(() -> {
                try {
                    List<Address> addresses = geocoder.getFromLocationName(query, MAX_RESULTS);
                    main.post(() -> deliver(query, addresses, null));
                } catch (IOException e) {
                    main.post(() -> deliver(query, null, e.getMessage()));
                }
            }).start();
        }
    }

    private void deliver(String query, List<Address> addresses, String error) {
        if (listener == null) return;
        List<Address> found = new ArrayList<>();
        if (addresses != null) {
            for (Address address : addresses) {
                if (address.hasLatitude() && address.hasLongitude()
                        && (countries.isEmpty() || address.getCountryCode() == null
                        || countries.contains(address.getCountryCode().toUpperCase()))) {
                    found.add(address);
                }
            }
        }
        if (found.isEmpty()) {
            listener.onError(new Status(CommonStatusCodes.ERROR, error != null ? error : "No place found for " + query));
            return;
        }
        if (locationBias != null) {
            LatLng center = locationBias.getBounds().getCenter();
            found.sort(Comparator.comparingDouble(a -> {
                float[] distance = new float[1];
                Location.distanceBetween(center.latitude, center.longitude, a.getLatitude(), a.getLongitude(), distance);
                return distance[0];
            }));
        }
        Address best = found.get(0);
        String line = best.getMaxAddressLineIndex() >= 0 ? best.getAddressLine(0) : null;
        String name = best.getFeatureName() != null ? best.getFeatureName() : query;
        Place place = new Place(
                fields.contains(Place.Field.NAME) ? name : null,
                fields.contains(Place.Field.ADDRESS) ? line : null,
                fields.contains(Place.Field.LAT_LNG) ? new LatLng(best.getLatitude(), best.getLongitude()) : null);
        if (field != null) field.setText(name);
        listener.onPlaceSelected(place);
    }
}
