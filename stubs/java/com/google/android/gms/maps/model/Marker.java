// Replacement for the Maps SDK's Marker type (play-services-maps is not served): the code only
// names the type (a field of a holder it never builds), so it has no members.
package com.google.android.gms.maps.model;

public final class Marker {

    private Marker() {
    }
}
