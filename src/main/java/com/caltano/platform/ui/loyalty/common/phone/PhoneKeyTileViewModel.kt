package com.caltano.platform.ui.loyalty.common.phone

import com.caltano.platform.framework.mvi.MviViewModel

/**
 * The tile that shows the shopper's phone number on a challenge, coupon or deal, or asks for one.
 */
interface PhoneKeyTileViewModel :
    MviViewModel<PhoneKeyTileArguments, PhoneKeyTileIntent, PhoneKeyTileViewState, PhoneKeyTileExternalEvent>
