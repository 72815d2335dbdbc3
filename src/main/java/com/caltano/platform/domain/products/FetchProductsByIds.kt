/*
 * Fetches products by a list of ids for a store inside a telemetry span that ends only when the
 * data source reports success.
 */
package com.caltano.platform.domain.products

import com.caltano.platform.framework.outcome.Outcome
import kotlin.random.Random

public suspend fun DefaultProductsInteractor.fetchProductsByIds(
    productIds: List<String>,
    storeId: String
): Outcome {
    val functionName = "getProductsByIds"
    val spanName = "Domain:$functionName"
    // Random id ties the span's start to its end
    val spanId = Random.nextInt(0, 1000000).toString()
    // No attributes are attached at start, and endSpan also receives an empty map.
    val attributes = mapOf<String, String>()

    telemetryLogger.startSpan(
        spanName = spanName,
        spanId = spanId,
        attributes = attributes
    )

    return repository.productsDataSource.getProductsByIds(productIds, storeId).doOnSuccess {
        telemetryLogger.endSpan(spanName, spanId, emptyMap())
    }
}
