/*
 * Writes one key and value into the logger's properties and, when persist is true, records the key
 * in pendingKeys so a later PropertiesClearAction removes it.
 */
package app.log;

import com.caltano.platform.framework.log.InMemoryPropertiesLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PropertiesPutAction implements Function0 {
    public final InMemoryPropertiesLogger logger;
    public final String key;
    public final String value;
    public final boolean persist;

    public PropertiesPutAction(InMemoryPropertiesLogger inMemoryPropertiesLogger, String key, String value, boolean persist) {
        this.logger = inMemoryPropertiesLogger;
        this.key = key;
        this.value = value;
        this.persist = persist;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InMemoryPropertiesLogger inMemoryPropertiesLogger = this.logger;
        inMemoryPropertiesLogger.properties.put(this.key, this.value);
        // With persist false the key is not added, but a key already pending from an earlier put
        // stays pending; adding an already pending key leaves the set unchanged.
        if (this.persist) {
            inMemoryPropertiesLogger.pendingKeys.add(this.key);
        }
        return Unit.INSTANCE;
    }
}
