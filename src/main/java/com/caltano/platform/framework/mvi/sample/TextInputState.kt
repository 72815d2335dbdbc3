/*
 * Text input view state, whose one variant holds the plain text.
 */
package com.caltano.platform.framework.mvi.sample

sealed class TextInputState {
    data class Normal(
        val text: String
    ) : TextInputState()
}
