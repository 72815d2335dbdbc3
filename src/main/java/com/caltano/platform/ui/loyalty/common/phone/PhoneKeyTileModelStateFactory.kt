package com.caltano.platform.ui.loyalty.common.phone

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.ModelState
import com.caltano.platform.framework.mvi.ModelStateFactory

/**
 * Starts hidden with no number: the context and whether to show come with the arguments.
 */
internal object PhoneKeyTileModelStateFactory : ModelStateFactory {
    override fun initialModelState(): ModelState = PhoneKeyTileModelState(
        commonState = CommonState(),
        currentPhoneNumber = null,
        onProfilePhoneNumber = null,
        invalidPhoneNumber = false,
        isAnonymousUser = false,
        context = PhoneKeyTileModelState.PhoneKeyTileContext.CHALLENGES,
        showPhoneKeyTile = false,
    )
}
