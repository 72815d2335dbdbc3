package com.caltano.platform.framework.outcome

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The result of an operation that can fail: a [Success] with its value or an [Error] with what
 * went wrong.
 */
sealed class Outcome<out T, out E> {
    data class Success<out T>(val value: T) : Outcome<T, Nothing>()

    data class Error<out E>(val error: E) : Outcome<Nothing, E>()

    inline fun <R> mapSuccess(transform: (T) -> R): Outcome<R, E> = when (this) {
        is Success -> Success(transform(value))
        is Error -> this
    }

    inline fun <F> mapError(transform: (E) -> F): Outcome<T, F> = when (this) {
        is Success -> this
        is Error -> Error(transform(error))
    }

    /**
     * Turns either side of the outcome into a new outcome.
     */
    inline fun <R, F> flatMap(
        onOutcomeSuccess: (T) -> Outcome<R, F>,
        onOutcomeError: (E) -> Outcome<R, F>,
    ): Outcome<R, F> = when (this) {
        is Success -> onOutcomeSuccess(value)
        is Error -> onOutcomeError(error)
    }

    /**
     * Runs [action] on the value of a success; the outcome itself is returned unchanged.
     */
    inline fun doOnSuccess(action: (T) -> Unit): Outcome<T, E> {
        if (this is Success) action(value)
        return this
    }

    /**
     * Runs [action] on the error of a failure; the outcome itself is returned unchanged.
     */
    inline fun doOnError(action: (E) -> Unit): Outcome<T, E> {
        if (this is Error) action(error)
        return this
    }

    fun getOrNull(): T? = (this as? Success)?.value

    /** The value of a success, null for an error. */
    fun asSuccess(): T? = getOrNull()
}

inline fun <T, E, R> Outcome<T, E>.flatMapSuccess(transform: (T) -> Outcome<R, E>): Outcome<R, E> = when (this) {
    is Outcome.Success -> transform(value)
    is Outcome.Error -> this
}

inline fun <T, E, F> Outcome<T, E>.flatMapError(transform: (E) -> Outcome<T, F>): Outcome<T, F> = when (this) {
    is Outcome.Success -> this
    is Outcome.Error -> transform(error)
}

/**
 * Runs both operations at once and combines their values; the first one's error wins when both
 * fail.
 */
suspend fun <A, B, E, R> zipOutcomes(
    first: suspend () -> Outcome<A, E>,
    second: suspend () -> Outcome<B, E>,
    combine: (A, B) -> R,
): Outcome<R, E> = coroutineScope {
    val firstOutcome = async { first() }
    val secondOutcome = async { second() }
    firstOutcome.await().flatMapSuccess { a -> secondOutcome.await().mapSuccess { b -> combine(a, b) } }
}

/**
 * For the files that import mapSuccess: calls go to the member.
 */
@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
inline fun <T, E, R> Outcome<T, E>.mapSuccess(transform: (T) -> R): Outcome<R, E> = mapSuccess(transform)

/**
 * Collects a flow of outcomes: each success's value goes to [onSuccess], each error to [onError].
 */
suspend fun <T, E> Flow<Outcome<T, E>>.collectOutcome(
    onSuccess: suspend (T) -> Unit = {},
    onError: suspend (Outcome.Error<E>) -> Unit,
) = collect { outcome ->
    when (outcome) {
        is Outcome.Success -> onSuccess(outcome.value)
        is Outcome.Error -> onError(outcome)
    }
}
