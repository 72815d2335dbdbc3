/*
 * Adapts the link-loyalty-ID screen into a function of a LazyListScope and view state, so callers
 * can emit it as list content: each call adds linkLoyaltyIdScreen items for the given state and
 * sends that screen's intents to the view model's onIntent.
 */
package com.caltano.platform.feature.identity.compose.navigation

import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.feature.identity.compose.linkloyaltyid.linkLoyaltyIdScreen
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.AndroidLinkLoyaltyIdViewModel
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdViewState

internal class LinkLoyaltyIdContentAdapter(
    private val viewModel : AndroidLinkLoyaltyIdViewModel
) : (LazyListScope, LinkLoyaltyIdViewState) -> Unit {
    override fun invoke(
        content : LazyListScope,
        state : LinkLoyaltyIdViewState
    ) {
        content.linkLoyaltyIdScreen(
            state,
            viewModel::onIntent
        )
    }
}
