package com.caltano.platform.flyers.presentation.navigation

import com.caltano.platform.framework.log.ScreenName

/**
 * Both fields are optional. Data-class equality covers storeId and previewToken.
 */
public data class FlyersList(
    public val storeId: String?,
    public val previewToken: String?,
) : FlyersScreen(ScreenName.FlyerList)
