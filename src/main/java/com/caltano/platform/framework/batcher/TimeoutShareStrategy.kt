package com.caltano.platform.framework.batcher

/**
 * A share strategy whose batch is fetched at the latest [timeoutInMs] after its first request.
 */
interface TimeoutShareStrategy {
    val key: String
    val timeoutInMs: Int
}
