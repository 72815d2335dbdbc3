/*
 * Adapts a UAirship instance to the Provider interface, so that each get call returns the wrapped
 * instance's field d.
 */
package airship.provider;

import com.urbanairship.Provider;
import com.urbanairship.UAirship;

public final class UAirshipProvider implements Provider {
    public final UAirship airship;

    public UAirshipProvider(UAirship airship) {
        this.airship = airship;
    }

    @Override
    public final Object get() {
        return this.airship.d;
    }
}
