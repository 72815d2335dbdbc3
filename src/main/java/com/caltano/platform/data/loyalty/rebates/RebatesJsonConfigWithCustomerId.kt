/*
 * Sets up a kotlinx Json builder to accept lenient syntax and skip unknown keys when decoding.
 */
package com.caltano.platform.data.loyalty.rebates

import kotlinx.serialization.json.JsonBuilder

internal class RebatesJsonConfigWithCustomerId : Function1<JsonBuilder, Unit> {
    override fun invoke(builder: JsonBuilder) {
        builder.isLenient = true
        builder.ignoreUnknownKeys = true
    }
}
