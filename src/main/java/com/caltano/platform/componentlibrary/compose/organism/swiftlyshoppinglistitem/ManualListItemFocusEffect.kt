/*
 * Requests focus through focusRequester only when the shared focused flag is true, and does
 * nothing when it is false.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

private suspend fun ManualListItemFocusEffect(
    focused: MutableState<Boolean>,
    focusRequester: FocusRequester
) {
    when {
        focused.value -> focusRequester.requestFocus()
        else -> {}
    }
}
