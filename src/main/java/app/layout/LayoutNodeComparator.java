/*
 * Orders Compose layout nodes through LayoutNode.a; non-LayoutNode arguments make the casts throw.
 */
package app.layout;

import androidx.compose.ui.node.LayoutNode;

import java.util.Comparator;

public final class LayoutNodeComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return LayoutNode.a((LayoutNode) first, (LayoutNode) second);
    }
}
