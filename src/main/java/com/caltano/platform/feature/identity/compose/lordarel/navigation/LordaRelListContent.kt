package com.caltano.platform.feature.identity.compose.lordarel.navigation

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.feature.identity.presentation.lordarel.LordaRelViewState

/**
 * Implements Function2 so an instance can be passed where a LazyListScope lambda is expected.
 */
internal class LordaRelListContent : Function2<LazyListScope, LordaRelViewState, Unit> {
    override fun invoke(content: LazyListScope, state: LordaRelViewState) {
        // The whole login state is rendered as one lazy list item.
        content.item { LordaRelStateItem(state) }
    }
}
