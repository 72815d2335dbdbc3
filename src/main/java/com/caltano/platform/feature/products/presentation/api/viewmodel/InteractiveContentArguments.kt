/*
 * Chooses how interactive content is requested: by a list of landing page ids, or by a screen
 * fixed to LoyaltyHome.
 */
package com.caltano.platform.feature.products.presentation.api.viewmodel

import com.caltano.platform.framework.log.ScreenName

public sealed class InteractiveContentArguments {
    public data class ByIds(public val landingPageIds: List<String>) : InteractiveContentArguments()

    public data class ByScreenName(public val isEnabled: Boolean) : InteractiveContentArguments() {
        /**
         * This is not a constructor property, so the generated equals skips it, while the hashCode
         * and toString below include it.
         */
        private val screenName: ScreenName = ScreenName.LoyaltyHome

        override fun hashCode(): Int = screenName.hashCode() * 31 + isEnabled.hashCode()

        override fun toString(): String = "ByScreenName(screenName=$screenName, isEnabled=$isEnabled)"
    }
}
