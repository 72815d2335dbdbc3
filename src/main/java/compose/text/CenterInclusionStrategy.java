package compose.text;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextInclusionStrategy;

public final class CenterInclusionStrategy
implements TextInclusionStrategy {
    
    @Override
    public final boolean isIncluded(Rect rect, Rect rect2) {
        long rectCenter = rect.getCenter_F1C5BW0();
        // The packed offset holds x in the high 32 bits and y in the low 32 bits
        float centerX = Float.intBitsToFloat((int)(rectCenter >> 32));
        float centerY = Float.intBitsToFloat((int)(rectCenter & 0xFFFFFFFFL));
        boolean afterLeft = centerX >= rect2.getLeft();
        // Half-open test: a center on the left or top edge counts, on the right or bottom edge
        // not, so adjacent rects never both claim it.
        return centerX < rect2.getRight() & afterLeft & centerY >= rect2.getTop() & centerY < rect2.getBottom();
    }

}
