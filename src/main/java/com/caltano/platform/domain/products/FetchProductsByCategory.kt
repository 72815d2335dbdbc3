/*
 * Fetches a category's products inside a telemetry span. With a share strategy the request goes
 * through dataFetchBatcher; otherwise it goes straight to the repository. Both paths yield an
 * Outcome, and only a successful one closes the span. On failure endSpan is not called.
 */
package com.caltano.platform.domain.products

import com.caltano.platform.framework.batcher.ShareStrategy
import com.caltano.platform.framework.outcome.Outcome
import kotlin.random.Random

public suspend fun DefaultProductsInteractor.fetchProductsByCategory(
    categoryId: String,
    shareStrategy: ShareStrategy?,
    includeUnavailable: Boolean,
    filters: ArrayList<String>,
    storeId: String
): Outcome {
    val functionName = "getProductsByCategory"
    val spanName = "Domain:$functionName"
    // Random id ties the span's start to its end
    val spanId = Random.nextInt(0, 1000000).toString()
    // Only categoryId is recorded, and the same map is reused when the span ends.
    val attributes = mapOf("categoryId" to categoryId)

    telemetryLogger.startSpan(
        spanName = spanName,
        spanId = spanId,
        attributes = attributes
    )

    // A share strategy routes the request through the batcher
    val outcome = if (shareStrategy != null) {
        // In batched requests, includeUnavailable travels as isPreview.
        dataFetchBatcher.fetchData(
            ProductByCategorySingleRequestArguments(
                categoryIds = categoryId,
                filters = filters,
                isPreview = includeUnavailable,
                storeId = storeId
            ),
            shareStrategy
        )
    } else {
        // The direct path passes includeUnavailable positionally as the repository's second
        // argument.
        repository.getProductsByCategory(
            categoryId,
            includeUnavailable,
            filters,
            storeId
        )
    }

    return outcome.doOnSuccess {
        telemetryLogger.endSpan(spanName, spanId, attributes)
    }
}
