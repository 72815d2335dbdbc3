/*
 * Skips the post when areEqual matches the stored value, unless the stored value is the same
 * object as a. Otherwise it records the value in old and posts it to the mediator.
 */
package app.notifications

import androidx.lifecycle.MediatorLiveData
import io.weltatix.android.okhttp.internal.support.a
import kotlin.jvm.internal.Ref

class DistinctValuePoster<T>(
    private val old: Ref.ObjectRef<T?>,
    private val areEqual: (T?, T?) -> Boolean,
    private val value: T?,
    private val distinctMediator: MediatorLiveData<T?>,
) : Runnable {

    override fun run() {
        if (old.element !== a && areEqual(old.element, value)) return

        old.element = value
        distinctMediator.postValue(value)
    }
}
