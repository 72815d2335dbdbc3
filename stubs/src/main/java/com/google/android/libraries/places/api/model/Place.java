// Stand-in for the Google Places SDK (com.google.android.libraries.places:places): a place.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * An immutable id, name, address and location, set through its builder; these four are the only
 * fields here, unlike the real place.
 */
public final class Place {
    public enum Field { ID, DISPLAY_NAME, FORMATTED_ADDRESS, LOCATION }

    private final String id;
    private final String displayName;
    private final String formattedAddress;
    private final LatLng location;

    private Place(Builder builder) {
        id = builder.id;
        displayName = builder.displayName;
        formattedAddress = builder.formattedAddress;
        location = builder.location;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public LatLng getLocation() {
        return location;
    }

    public static final class Builder {
        private String id;
        private String displayName;
        private String formattedAddress;
        private LatLng location;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setFormattedAddress(String formattedAddress) {
            this.formattedAddress = formattedAddress;
            return this;
        }

        public Builder setLocation(LatLng location) {
            this.location = location;
            return this;
        }

        public Place build() {
            return new Place(this);
        }
    }
}
