// Stand-in for the Places API's AutocompleteFilter (play-services-places is not served). The
// stand-in place search (ui.PlaceAutocomplete) does not filter: the filter only has to be built.
package com.google.android.gms.location.places;

public class AutocompleteFilter {

    public static final int TYPE_FILTER_CITIES = 5;

    private AutocompleteFilter() {
    }

    public static class Builder {

        public Builder setTypeFilter(int typeFilter) {
            return this;
        }

        public AutocompleteFilter build() {
            return new AutocompleteFilter();
        }
    }
}
