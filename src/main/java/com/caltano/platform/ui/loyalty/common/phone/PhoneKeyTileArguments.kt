/*
 * Serializable input for the phone key tile: the context it appears in and whether the tile should
 * be shown.
 */
package com.caltano.platform.ui.loyalty.common.phone

import com.caltano.platform.framework.mvi.Arguments
import com.caltano.platform.ui.loyalty.common.phone.PhoneKeyTileModelState.PhoneKeyTileContext
import kotlinx.serialization.Serializable

@Serializable
class PhoneKeyTileArguments(
    val context: PhoneKeyTileContext,
    val shouldShowKeyTile: Boolean,
) : Arguments {
    companion object
}
