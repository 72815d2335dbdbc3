/*
 * Undoes the logger's pending entries: each key recorded in pendingKeys, added by
 * PropertiesPutAction when persist is true, is removed from properties, and then pendingKeys
 * itself is emptied.
 */
package app.log;

import com.caltano.platform.framework.log.InMemoryPropertiesLogger;

import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PropertiesClearAction implements Function0 {
    public final InMemoryPropertiesLogger logger;

    public PropertiesClearAction(InMemoryPropertiesLogger inMemoryPropertiesLogger) {
        this.logger = inMemoryPropertiesLogger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InMemoryPropertiesLogger inMemoryPropertiesLogger = this.logger;
        for (String key : (LinkedHashSet<String>) inMemoryPropertiesLogger.pendingKeys) {
            inMemoryPropertiesLogger.properties.remove(key);
        }
        // Clearing comes after the loop, since emptying the set while iterating it would throw
        // ConcurrentModificationException.
        inMemoryPropertiesLogger.pendingKeys.clear();
        return Unit.INSTANCE;
    }
}
