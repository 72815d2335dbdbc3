/*
 * Fans one camera transformation update out to every surface edge in the map, giving each edge a
 * rotation relative to its own output config and posting that update to the main thread.
 */
package app.camera.processing;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.impl.utils.TransformUtils;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.util.OutConfig;
import androidx.core.util.Consumer;

import java.util.Map;
import java.util.Set;

public final class RotationUpdateConsumer implements Consumer {
    public final Map edgesByConfig;

    public RotationUpdateConsumer(Map _edgesByConfig) {
        edgesByConfig = _edgesByConfig;
    }

    @Override
    public final void accept(Object transformInfo) {
        SurfaceRequest.TransformationInfo info = (SurfaceRequest.TransformationInfo) transformInfo;
        for (Map.Entry entry : (Set<Map.Entry>) edgesByConfig.entrySet()) {
            OutConfig config = (OutConfig) entry.getKey();
            int sourceRotation = info.getRotationDegrees();
            int configRotation = config.getRotationDegrees();
            int relativeRotation = sourceRotation - configRotation;
            if (config.isMirroring()) {
                // Mirrored outputs turn the other way, so the difference is negated; e.g. source
                // 90 and config 0 give 90, then -90, which within360 maps to 270.
                relativeRotation = -relativeRotation;
            }
            int finalRotation = TransformUtils.within360(relativeRotation);
            SurfaceEdge edge = (SurfaceEdge) entry.getValue();
            // finalRotation is a fresh local for each entry, so each posted lambda keeps its own
            // value.
            Threads.runOnMain(() -> edge.updateTransformation(finalRotation, -1));
        }
    }
}
