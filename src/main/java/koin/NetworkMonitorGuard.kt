/*
 * Runs one of two actions chosen by kind. With 0 it checks a Koin scope for a NetworkMonitor; with
 * any other value it resets a MutableState to null and returns Unit.
 */
package koin

import androidx.compose.runtime.MutableState
import com.caltano.platform.net.client.observer.NetworkMonitor
import org.koin.core.scope.Scope

/**
 * Suppresses the warning for the unchecked MutableState<Any?> cast.
 */
@Suppress("UNCHECKED_CAST")
internal class NetworkMonitorGuard(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // A registered NetworkMonitor cannot serve as the expected type.
            if ((target as Scope).getOrNull<NetworkMonitor>() != null) {
                throw ClassCastException()
            }
            null
        }

        else -> {
            (target as MutableState<Any?>).value = null
            Unit
        }
    }

}
