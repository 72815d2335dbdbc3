// Stand-in for the Google Places SDK (com.google.android.libraries.places:places): the client, and
// the in-memory one that Places.createClient gives.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Each call returns an already completed Task; InMemory reads the list it was given on every call,
 * so places added later are found.
 */
public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);

    final class InMemory implements PlacesClient {
        private static final int MAX_PREDICTIONS = 5;

        private final List<Place> places;

        public InMemory(List<Place> places) {
            this.places = places;
        }

        /** The first places whose name and address together hold every word of the query, in any case. */
        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
            List<AutocompletePrediction> found = new ArrayList<>();
            for (Place place : places) {
                String text = (place.getDisplayName() + " " + place.getFormattedAddress()).toLowerCase(Locale.ROOT);
                // A blank query matches nothing; for "main st", a place at "12 Main St" matches,
                // and past five matches the rest are dropped.
                boolean all = !query.isEmpty();
                for (String word : query.split("\\s+")) {
                    all &= text.contains(word);
                }
                if (all && found.size() < MAX_PREDICTIONS) {
                    found.add(new AutocompletePrediction(place.getId(), place.getDisplayName(), place.getFormattedAddress()));
                }
            }
            return Tasks.forResult(new FindAutocompletePredictionsResponse(found));
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            for (Place place : places) {
                if (Objects.equals(place.getId(), request.getPlaceId())) {
                    return Tasks.forResult(new FetchPlaceResponse(place));
                }
            }
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "Place not found: " + request.getPlaceId())));
        }
    }
}
