/*
 * Listens to every location provider enabled at start. For each fix it reverse-geocodes the
 * position, replaces the stored LocationDataSup rows with the new record and broadcasts the city
 * to this app only. start returns the running listener, or null without permission. The caller
 * keeps the listener and calls stop to remove its updates.
 */
package com.calderia.spupool.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.calderia.spupool.bean.LocationDataSup;

import org.litepal.LitePal;

import java.util.List;
import java.util.Locale;

/**
 * 定位：从系统 LocationManager 取当前位置，保存为唯一一条 LocationDataSup，并广播 "aMapLocation"（extra "city"）。
 * 主页 (MainManagerActivity) 调用 start(context) 开始，stop() 结束。
 */
public class LocationSource implements LocationListener {

    private final Context context;
    private final LocationManager manager;

    private LocationSource(Context context) {
        // The application context is kept because the system holds this listener until stop, and
        // an activity context would stay referenced for that long.
        this.context = context.getApplicationContext();
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * 没有定位权限时不定位，返回 null
     */
    public static LocationSource start(Context context) {
        // Only fine location is checked. Without it nothing is registered and null is returned, so
        // callers must check for null before calling stop.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationSource source = new LocationSource(context);
        // Only enabled providers are listed. With none, a non-null source is still returned but no
        // updates arrive.
        for (String provider : source.manager.getProviders(true)) {
            // Updates come at most every 60 s and only after 100 m of movement. Callbacks use the
            // calling thread's Looper, so start must be called from a Looper thread such as the
            // main thread.
            source.manager.requestLocationUpdates(provider, 60000, 100, source);
        }
        return source;
    }

    public void stop() {
        manager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        LocationDataSup data = new LocationDataSup();
        data.setmLatitudes(location.getLatitude());
        data.setmLongitudes(location.getLongitude());
        // Fallback address text is "latitude,longitude", for example "31.2,121.5". It is kept if
        // geocoding fails or finds nothing.
        data.setmAddresss(location.getLatitude() + "," + location.getLongitude());
        try {
            // Reverse geocoding runs on the callback thread and may throw, for example IOException
            // without network. The catch keeps the coordinates-only record.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                if (address.getMaxAddressLineIndex() >= 0) {
                    data.setmAddresss(address.getAddressLine(0));
                }
                data.setmProvinces(address.getAdminArea());
                data.setmCtys(address.getLocality());
                data.setmDistricts(address.getSubLocality());
                data.setmCountrys(address.getCountryName());
                data.setmCountryCodes(address.getCountryCode());
                data.setmStreets(address.getThoroughfare());
                data.setmStreetNumbers(address.getSubThoroughfare());
                data.setmLocationDescribes(address.getFeatureName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Deleting all rows before saving leaves exactly one record, so readers can treat the
        // single row as the latest fix.
        LitePal.deleteAll(LocationDataSup.class);
        data.save();
        // setPackage limits delivery to this app's receivers. The city extra is null when
        // geocoding failed or gave no locality.
        context.sendBroadcast(new Intent("aMapLocation").putExtra("city", data.getmCtys()).setPackage(context.getPackageName()));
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
