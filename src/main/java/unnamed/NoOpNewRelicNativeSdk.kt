/*
 * Implements NewRelicNativeSdk with empty bodies, so custom events, attributes and the start call
 * are accepted and have no effect.
 */
package unnamed

import com.caltano.platform.telemetry.external.NewRelicNativeSdk

class NoOpNewRelicNativeSdk : NewRelicNativeSdk {
    override fun recordCustomEvent(
        type: String,
        category: String,
        attributes: java.util.LinkedHashMap<String, Any>
    ) {
    }

    override fun setAttribute(attrName: String, attrValue: String) {
    }

    override fun startNewRelic() {}
}
