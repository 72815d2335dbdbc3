/*
 * Text view state, whose one variant carries the error text.
 */
package com.caltano.platform.framework.mvi.sample

sealed class TextState {
    data class Error(
        val text: String
    ) : TextState()
}
