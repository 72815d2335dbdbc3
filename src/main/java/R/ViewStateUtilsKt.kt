@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package R

import androidx.compose.ui.internal.throwIllegalStateExceptionForNullCheck
import com.caltano.platform.framework.mvi.CommonViewState

// Whether the state equals a freshly created default state value.
fun CommonViewState.isDefaultState(): Boolean {
    return this == CommonViewState()
}

/**
 * Declared to return Nothing, so callers can use it where a value is expected. It always throws.
 */
fun throwNullCheck(message: String): Nothing {
    throwIllegalStateExceptionForNullCheck(message)
}
