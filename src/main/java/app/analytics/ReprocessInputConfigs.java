/*
 * Builds the input configuration used for a reprocess capture session.
 */
package app.analytics;

import android.hardware.camera2.params.InputConfiguration;

public abstract class ReprocessInputConfigs {

    /**
     * The width, height and format go unchanged to the InputConfiguration constructor.
     */
    public static InputConfiguration create(int width, int height, int format) {
        return new InputConfiguration(width, height, format);
    }
}
