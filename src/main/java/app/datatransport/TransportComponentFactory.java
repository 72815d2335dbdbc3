/*
 * Firebase component factory that defers creation to TransportRegistrar.
 */
package app.datatransport;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;

public final class TransportComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        // Returns whatever TransportRegistrar.a builds from the container, with no caching here.
        return TransportRegistrar.a(container);
    }
}
