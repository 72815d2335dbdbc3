package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The date input gallery's four items and the screen's list of them, each created once and reused
 * on every composition.
 */
object SwiftlyDateInputSampleScreenComposables {
    val firstItemContent: @Composable LazyItemScope.() -> Unit = { DateInputBlankItem(this) }
    val secondItemContent: @Composable LazyItemScope.() -> Unit = { DateInputHintItem(this) }
    val thirdItemContent: @Composable LazyItemScope.() -> Unit = { DateInputErrorItem(this) }
    val fourthItemContent: @Composable LazyItemScope.() -> Unit = { DateInputDisabledItem(this) }

    /** The screen's content: the four items, in order, in one full-size list. */
    @JvmField
    val screenContent: @Composable () -> Unit = {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item(content = firstItemContent)
            item(content = secondItemContent)
            item(content = thirdItemContent)
            item(content = fourthItemContent)
        }
    }
}
