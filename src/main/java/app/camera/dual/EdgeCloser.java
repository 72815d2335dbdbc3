/*
 * Runnable that closes every SurfaceEdge held as a value in the node's d map, and does nothing
 * when that map is null.
 */
package app.camera.dual;

import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode;

import java.util.Iterator;

public final class EdgeCloser implements Runnable {
    public final DualSurfaceProcessorNode node;
    public EdgeCloser(DualSurfaceProcessorNode node) {
        this.node = node;
    }

    @Override
    public void run() {
        DualSurfaceProcessorNode node = this.node;
        if (node.d != null) {
            Iterator it = node.d.values().iterator();
            // Edges are closed in the map's iteration order, and their entries are not removed
            // from the map.
            while (it.hasNext()) {
                ((SurfaceEdge) it.next()).close();
            }
        }
    }
}
