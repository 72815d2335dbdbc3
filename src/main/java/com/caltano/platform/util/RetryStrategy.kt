package com.caltano.platform.util

/** How the wait between retries grows: not at all, by the attempt count, or doubling. */
internal enum class RetryStrategy {
    Delay,
    LinearBackoff,
    ExponentialBackoff,
}
