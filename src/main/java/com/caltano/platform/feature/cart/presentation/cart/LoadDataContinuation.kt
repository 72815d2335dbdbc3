package com.caltano.platform.feature.cart.presentation.cart

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for [DefaultCartViewModel.loadData].
 *
 * When resumed, it re-enters [DefaultCartViewModel.loadData] with the state saved in this continuation.
 */
internal class LoadDataContinuation(
    private val viewModel: DefaultCartViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * Saved state for re-entering loadData: label holds the resume point and result holds the
     * value it resumes with.
     */
    var model: DefaultCartViewModel? = null
    var label: Int = 0
    var result: Any? = null

    /**
     * Returns the result of invoking the suspend function wrapped by this Continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // loadData reads this stored result when it re-enters from the saved label.
        this.result = result
        // Flag the continuation as resumed so loadData continues from the saved label
        label = label or Int.MIN_VALUE

        // we are technically/effectively restarting the suspended function here.

        return viewModel.loadData(false, this@LoadDataContinuation)
    }
}
