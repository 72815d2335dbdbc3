/*
 * Closes all surface edges held in the node's c map when run; with a null map it does nothing.
 */
package app.camera.processing;

import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.core.processing.SurfaceProcessorNode;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;

public final class SurfaceEdgeCloser implements Runnable {
    public final SurfaceProcessorNode processorNode;

    public SurfaceEdgeCloser(SurfaceProcessorNode _processorNode) {
        processorNode = _processorNode;
    }

    @Override
    public final void run() {
        SurfaceProcessorNode node = this.processorNode;
        AbstractMap edges = node.c;
        if (edges != null) {
            Collection values = edges.values();
            Iterator iterator = values.iterator();
            // Closing walks the map's values view, so every edge present when iteration starts is
            // closed, in the map's iteration order.
            while (iterator.hasNext()) {
                SurfaceEdge edge = (SurfaceEdge) iterator.next();
                edge.close();
            }
        }
    }
}
