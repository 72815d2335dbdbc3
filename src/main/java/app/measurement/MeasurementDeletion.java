/*
 * Constructs an Android ad-services measurement DeletionRequest builder with no options set.
 */
package app.measurement;

import android.adservices.measurement.DeletionRequest;

public abstract class MeasurementDeletion {
    public static void newDeletionBuilder() {
        new DeletionRequest.Builder();
    }
}
