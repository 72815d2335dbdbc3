/*
 * Sorts session output configurations by the class that owns each surface. Each side gets a rank
 * of 0, 1 or 2, and the result is the first rank minus the second, so a negative value puts the
 * first output earlier.
 */
package app.camera.sort;

public final class OutputConfigSurfaceComparator implements java.util.Comparator {
    public final androidx.camera.core.internal.compat.workaround.SurfaceSorter sorter;

    public OutputConfigSurfaceComparator(androidx.camera.core.internal.compat.workaround.SurfaceSorter surfaceSorter) {
        this.sorter = surfaceSorter;
    }

    // Orders outputs: Preview surfaces first, MediaCodec surfaces last, all others in between.
    @Override
    public final int compare(Object first, Object second) {
        androidx.camera.core.impl.SessionConfig.OutputConfig outputConfig = (androidx.camera.core.impl.SessionConfig.OutputConfig) first;
        androidx.camera.core.impl.SessionConfig.OutputConfig outputConfig2 = (androidx.camera.core.impl.SessionConfig.OutputConfig) second;
        this.sorter.getClass();
        Class cls = outputConfig.getSurface().getContainerClass();
        int i;
        if (cls == android.media.MediaCodec.class) {
            i = 2;
        } else if (cls == androidx.camera.core.Preview.class) {
            i = 0;
        } else {
            i = 1;
        }
        Class cls2 = outputConfig2.getSurface().getContainerClass();
        if (cls2 != android.media.MediaCodec.class) {
            // Example: MediaCodec first (rank 2) against Preview second (rank 0) returns 2, so the
            // MediaCodec output goes later. Equal ranks return 0.
            return i - (cls2 == androidx.camera.core.Preview.class ? 0 : 1);
        }
        return i - 2;
    }
}
