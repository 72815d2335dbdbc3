// Stand-in for the Google Places SDK (com.google.android.libraries.places:places; the served 6.0.2
// is unreadable by Kotlin 2.2). Nothing is asked of Google: the client answers autocomplete and
// place look-ups from the places the app or its tests put in knownPlaces.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Places {
    /** The places every client answers from (not in the real SDK). */
    public static final List<Place> knownPlaces = new CopyOnWriteArrayList<>();

    private static volatile boolean initialized;

    private Places() {
    }

    public static void initializeWithNewPlacesApiEnabled(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static PlacesClient createClient(Context context) {
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient.InMemory(knownPlaces);
    }
}
