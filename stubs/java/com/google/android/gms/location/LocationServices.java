// Stand-in for play-services-location's LocationServices (the served library needs Play services
// on the device and stays off the class path): hands out the stand-in FusedLocationProviderClient.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
