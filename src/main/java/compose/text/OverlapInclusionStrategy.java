/*
 * Text inclusion rule that counts the first rectangle as included whenever it overlaps the second
 * at all, however small the shared area.
 */
package compose.text;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextInclusionStrategy;

public final class OverlapInclusionStrategy
implements TextInclusionStrategy {
    
    @Override
    public final boolean isIncluded(Rect rect, Rect rect2) {
        // Touching only at an edge depends on Rect.overlaps, which compares the edges strictly.
        return rect.overlaps(rect2);
    }

}
