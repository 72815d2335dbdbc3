/*
 * Serves as a DisposableEffect body. It checks only that its argument is the scope, then returns a
 * SwiftlyListScreenOnDispose built from the analytics event callback and the list-item state, so
 * disposal runs that handler.
 */
package app.screens

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import com.caltano.platform.framework.compose.views.SwiftlyListScreenOnDispose

class SwiftlyListDisposableEffect(
    val callback: kotlin.jvm.functions.Function1<com.caltano.mobile.analytics.spec.common.list.SwiftlyListSpecifications.Event, kotlin.Unit>,
    val stateRef: State<kotlinx.collections.immutable.ImmutableList<com.caltano.mobile.analytics.spec.common.list.SwiftlyListSpecifications.ListItem>?>,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        value as DisposableEffectScope
        return SwiftlyListScreenOnDispose(callback, stateRef)
    }
}
