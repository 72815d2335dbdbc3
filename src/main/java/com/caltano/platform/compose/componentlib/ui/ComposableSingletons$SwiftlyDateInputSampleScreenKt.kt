package com.caltano.platform.compose.componentlib.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The date input gallery's four items, each created once and reused on every composition.
 */
@Suppress("ClassName")
object `ComposableSingletons$SwiftlyDateInputSampleScreenKt` {
    val firstItemContent: @Composable LazyItemScope.() -> Unit = { DateInputBlankItem(this) }
    val secondItemContent: @Composable LazyItemScope.() -> Unit = { DateInputHintItem(this) }
    val thirdItemContent: @Composable LazyItemScope.() -> Unit = { DateInputErrorItem(this) }
    val fourthItemContent: @Composable LazyItemScope.() -> Unit = { DateInputDisabledItem(this) }
}
