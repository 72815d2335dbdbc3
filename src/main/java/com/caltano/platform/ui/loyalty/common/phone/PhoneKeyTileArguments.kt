package com.caltano.platform.ui.loyalty.common.phone

import com.caltano.platform.framework.mvi.Arguments
import kotlinx.serialization.Serializable

@Serializable
class PhoneKeyTileArguments(
    val context: PhoneKeyTileContext,
    val shouldShowKeyTile: Boolean,
) : Arguments {
    companion object
}
