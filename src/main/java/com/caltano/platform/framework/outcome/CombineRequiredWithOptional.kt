package com.caltano.platform.framework.outcome

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Runs both operations at once and pairs their values. The result fails only when [required]
 * fails; a failed [optional] gives null in the pair's second place.
 */
suspend fun <A, B, E> combineRequiredWithOptional(
    required: suspend () -> Outcome<A, E>,
    optional: suspend () -> Outcome<B, E>,
): Outcome<Pair<A, B?>, E> = coroutineScope {
    val optionalOutcome = async { optional() }
    val requiredOutcome = required()
    requiredOutcome.mapSuccess { value -> value to optionalOutcome.await().getOrNull() }
}
