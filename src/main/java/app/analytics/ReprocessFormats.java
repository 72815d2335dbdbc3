/*
 * Reports which output image formats a camera can produce when it reprocesses input in the PRIVATE
 * format, read from the camera's stream configuration map.
 */
package app.analytics;

import android.graphics.ImageFormat;
import android.hardware.camera2.params.StreamConfigurationMap;

public abstract class ReprocessFormats {

    /**
     * The result depends on the map passed in; callers pass the map of the camera whose reprocess
     * outputs they want.
     */
    public static int[] reprocessOutputFormats(@androidx.annotation.NonNull StreamConfigurationMap streamConfigurationMap) {
        return streamConfigurationMap.getValidOutputFormatsForInput(ImageFormat.PRIVATE);
    }
}
