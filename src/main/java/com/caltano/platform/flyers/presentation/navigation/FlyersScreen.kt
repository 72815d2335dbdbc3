/*
 * Flyer destinations; as data classes, screens with equal arguments are equal, and each hands a
 * fixed ScreenName to the parent.
 */
package com.caltano.platform.flyers.presentation.navigation

import com.caltano.platform.framework.log.ScreenName
import com.caltano.platform.framework.ui.navigation.NavigationScreen

/**
 * The screens the flyers router pushes; each subclass fixes its own ScreenName.
 */
public sealed class FlyersScreen(
    override val screenName: ScreenName,
) : NavigationScreen {
    /**
     * Both values are nullable, so the list may be pushed without either.
     */
    public data class FlyersList(
        public val storeId: String?,
        public val previewToken: String?,
    ) : FlyersScreen(ScreenName.FlyerList)

    public data class SwiftlyFlyerScreen(
        public val flyerId: String,
        public val storeId: String,
    ) : FlyersScreen(ScreenName.FlyerDetail)
}
