/*
 * Resumption object for the view model's suspending fetchUserLocation. On resume it keeps the
 * result and sets the sign bit of flags. It then re-enters fetchUserLocation with itself, so the
 * method continues from where it suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.caltano.platform.feature.priretix.presentation.map

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FetchUserLocationContinuation(
    private val viewModel: DefaultStoreLocatorMapViewModel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var owner: DefaultStoreLocatorMapViewModel? = null
    var result: Any? = null
    var flags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this call as a resumption of the suspended function.
        flags = flags or Int.MIN_VALUE
        return viewModel.fetchUserLocation(this)
    }
}
