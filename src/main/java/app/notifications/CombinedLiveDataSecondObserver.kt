/*
 * Mirrors the first-source observer: stores each second-source value in the shared ref and
 * recombines it with the latest first-source value.
 */
package app.notifications

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

class CombinedLiveDataSecondObserver<A, B, C>(
    private val lastB: Ref.ObjectRef<B?>,
    private val lastA: Ref.ObjectRef<A?>,
    private val mediator: MediatorLiveData<C>,
    private val func: (A, B) -> C?,
) : Observer<B?> {
    override fun onChanged(t: B?) {
        lastB.element = t
        val a = lastA.element
        when {
            // A null second value resets a non-null result. func runs only when both sides are
            // present, and it may itself return null.
            t == null && mediator.value != null -> mediator.value = null
            a != null && t != null -> mediator.value = func(a, t)
        }
    }
}
