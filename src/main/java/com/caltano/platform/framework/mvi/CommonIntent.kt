package com.caltano.platform.framework.mvi

/**
 * Intents every screen can send; BaseSwiftlyMviModel.handleCommonIntent answers them.
 */
sealed class CommonIntent : Intent {
    data object OnBackPressed : CommonIntent()

    data object OnRefresh : CommonIntent()

    data object OnAppRatingRequested : CommonIntent()
}
