/*
 * Looks up the string provider in the global Koin container on each call, with no qualifier and no
 * parameters.
 */
package app.compose.theme;

import com.caltano.platform.resources.SwiftlyStringProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class SwiftlyStringProviderResolver implements Function0 {
    @Override
    public final Object invoke() {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        // When no Koin application has been started there is no container to query, so the call
        // fails with IllegalStateException instead of returning null.
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (SwiftlyStringProvider) koin.get(Reflection.getOrCreateKotlinClass(SwiftlyStringProvider.class), null, null);
    }
}
