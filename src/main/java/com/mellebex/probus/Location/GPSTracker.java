/*
 * Takes a single position reading when constructed. It checks which providers are on, registers
 * for updates and reads the last known fix from the network provider, falling back to GPS if that
 * gave nothing, then unregisters before the constructor returns. The getters report that fix, or
 * 0,0 if there was none, while canGetLocation only says whether a provider was enabled.
 * showSettingsAlert and getCurrentLocation are separate helpers: one prompts the user, the other
 * turns coordinates into an address line.
 */
package com.mellebex.probus.Location;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import java.util.List;
import java.util.Locale;

/**
 * The device's position from Android's LocationManager (network first, then GPS), read once
 * when the tracker is made.
 */
public class GPSTracker implements LocationListener {

    /**
     * Minimum movement and interval handed to requestLocationUpdates for both providers.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // metres
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60; // one minute

    private final Context mContext;
    /**
     * True when at least one provider was enabled at construction, even if no fix was found; false
     * after an exception.
     */
    private boolean canGetLocation = false;
    private Location location;
    private double latitude;
    private double longitude;
    protected LocationManager locationManager;

    public GPSTracker(Context context) {
        this.mContext = context;
        getLocation();
    }

    /**
     * Returns the fix found, or null; the constructor ignores the return value and relies on the
     * fields set here.
     */
    private Location getLocation() {
        try {
            locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (isGPSEnabled || isNetworkEnabled) {
                this.canGetLocation = true;
                if (isNetworkEnabled) {
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
                // GPS is consulted only when the network provider is off or had no last known fix.
                if (isGPSEnabled && location == null) {
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
                // With no fix, latitude and longitude keep their default of 0.0.
                if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }
                // The callers read the position once, so no updates are kept for the screen.
                locationManager.removeUpdates(this);
            }
        } catch (Exception e) {
            // A missing location permission ends up here: the position stays 0,0.
            this.canGetLocation = false;
            e.printStackTrace();
        }
        return location;
    }

    /**
     * Refreshes from the stored Location when there is one, which onLocationChanged may have
     * replaced; otherwise returns the value left at construction.
     */
    public double getLatitude() {
        if (location != null) {
            latitude = location.getLatitude();
        }
        return latitude;
    }

    public double getLongitude() {
        if (location != null) {
            longitude = location.getLongitude();
        }
        return longitude;
    }

    public boolean canGetLocation() {
        return this.canGetLocation;
    }

    /**
     * Asks the user to switch location on, with a button to the location settings.
     */
    public void showSettingsAlert() {
        // mContext must be one that can show a dialog, such as an activity; the dialog is shown at
        // once and not kept.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("GPS settings");
        alertDialog.setMessage("GPS is not enabled. Do you want to go to the settings menu?");
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                mContext.startActivity(intent);
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    /**
     * The address at the given position as one line of text, or "" when none is found.
     */
    public String getCurrentLocation(double lat, double lng) {
        String address = "";
        try {
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            // getFromLocation is a blocking call here, asking for at most one result.
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses != null && !addresses.isEmpty()) {
                address = addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            // Failures such as no network or invalid coordinates are logged, and the empty string
            // is returned.
            Log.e("GPSTracker", "" + e.getMessage());
        }
        return address;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Replaces the stored fix that getLatitude and getLongitude read.
        this.location = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
