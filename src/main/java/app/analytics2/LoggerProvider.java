/*
 * Supplies a logger on demand by calling the SDK's loggerProvider function on every invoke and
 * casting its result to DefaultSwiftlyLogger.
 */
package app.analytics2;

import com.caltano.platform.app.external.AndroidAppsFlyerNativeSdk;
import com.caltano.platform.framework.log.DefaultSwiftlyLogger;

import kotlin.jvm.functions.Function0;

public final class LoggerProvider implements Function0<DefaultSwiftlyLogger> {
    public final AndroidAppsFlyerNativeSdk sdk;
    public LoggerProvider(AndroidAppsFlyerNativeSdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public final DefaultSwiftlyLogger invoke() {
        // If the provider returns any other type, the cast throws ClassCastException.
        return (DefaultSwiftlyLogger) sdk.loggerProvider.invoke();
    }
}
