/*
 * Text inclusion rule that counts the first rectangle as inside the second when its center point
 * lies in the second rectangle.
 */
package compose.text;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextInclusionStrategy;

public final class CenterInclusionStrategy
implements TextInclusionStrategy {
    
    @Override
    public final boolean isIncluded(Rect rect, Rect rect2) {
        // For a rect from (0,0) to (10,10) the center is (5,5); a second rect whose left is 5
        // includes it, while one whose right is 5 does not, since left and top edges count and
        // right and bottom edges do not.
        float centerX = rect.getLeft() + rect.getWidth() / 2.0f;
        float centerY = rect.getTop() + rect.getHeight() / 2.0f;
        boolean afterLeft = centerX >= rect2.getLeft();
        return centerX < rect2.getRight() & afterLeft & centerY >= rect2.getTop() & centerY < rect2.getBottom();
    }

}
