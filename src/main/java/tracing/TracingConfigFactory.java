/*
 * Constructs an android.webkit TracingConfig.Builder and returns nothing.
 */
package tracing;

import android.webkit.TracingConfig;

public abstract class TracingConfigFactory {
    public static void createTracingConfigBuilder() {
        new TracingConfig.Builder();
    }
}
