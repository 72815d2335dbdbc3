/*
 * Records each first-source value in a ref shared with the second-source observer, then recomputes
 * the mediator's value from the latest pair.
 */
package app.notifications

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

class CombinedLiveDataFirstObserver<A, B, C>(
    private val lastA: Ref.ObjectRef<A?>,
    private val lastB: Ref.ObjectRef<B?>,
    private val mediator: MediatorLiveData<C>,
    private val func: (A, B) -> C?,
) : Observer<A?> {
    override fun onChanged(t: A?) {
        lastA.element = t
        val b = lastB.element
        when {
            // A null first value clears a non-null result once; while either side is null, func is
            // not called.
            t == null && mediator.value != null -> mediator.value = null
            t != null && b != null -> mediator.value = func(t, b)
        }
    }
}
