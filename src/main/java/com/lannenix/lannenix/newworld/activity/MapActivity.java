/*
 * Shows one marker on a Google map at coordinates passed by the launching intent. onCreate reads
 * "lat" and "lng", each defaulting to 0, and requests the map from the layout's map fragment.
 * onMapReady then places the marker and centers the camera on it at zoom 17.
 */
package com.lannenix.lannenix.newworld.activity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.display.AppUtils;
import app.ui.base.BaseActivity;

import butterknife.OnClick;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lannenix.lannenix.R;

public class MapActivity extends BaseActivity implements OnMapReadyCallback {
    /**
     * Set in onCreate before the map is requested, so onMapReady reads the values that were passed
     * in.
     */
    public double latitude;
    public double longitude;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        latitude = intent.getDoubleExtra("lat", 0D);
        longitude = intent.getDoubleExtra("lng", 0D);
        // If the map id does not hold a SupportMapFragment, getMapAsync is never called and no
        // marker appears.
        Fragment obj = getSupportFragmentManager().findFragmentById(R.id.map);
        if (obj instanceof SupportMapFragment) {
            ((SupportMapFragment) obj).getMapAsync(this);
        }
    }

    @OnClick(R.id.iv_back)
    public void onIvBackClicked() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Log Event
        AppUtils.logScreenView(this, this, "Map");
    }

    /**
     * Runs once the map is ready; a point with no extras lands at 0,0.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng latlng = new LatLng(latitude, longitude);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latlng);
        googleMap.addMarker(markerOptions);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 17F));
    }
}
