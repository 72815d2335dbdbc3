/*
 * Builds a color filter that blends the given color into drawn content using the given blend mode.
 */
package app.graphics;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;

public abstract class BlendModeFilters {
    public static BlendModeColorFilter createBlendModeColorFilter(final int color, final BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }
}
