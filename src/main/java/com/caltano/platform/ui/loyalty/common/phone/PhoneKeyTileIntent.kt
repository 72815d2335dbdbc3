package com.caltano.platform.ui.loyalty.common.phone

import com.caltano.platform.framework.mvi.Intent

/**
 * What the phone key tile sends its view model: open or close the phone number dialog, reload.
 */
sealed class PhoneKeyTileIntent : Intent {
    data object OnUpdatePhoneNumberPressed : PhoneKeyTileIntent()

    data object OnDialogDismissed : PhoneKeyTileIntent()

    data object OnRefresh : PhoneKeyTileIntent()
}
