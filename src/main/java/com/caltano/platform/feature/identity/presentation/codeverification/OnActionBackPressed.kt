/*
 * Handles back by first finishing the app card login flow and then passing on the shared back
 * intent.
 */
package com.caltano.platform.feature.identity.presentation.codeverification

import com.caltano.platform.framework.mvi.CommonIntent

internal suspend fun DefaultCodeVerificationViewModel.onActionBackPressed() {
    shopperAccountInteractor.finishAppCardLoginFlow()
    handleCommonIntent(CommonIntent.OnBackPressed)
}
