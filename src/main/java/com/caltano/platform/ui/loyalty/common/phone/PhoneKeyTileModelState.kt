/*
 * Holds the phone key tile's state: current and profile phone numbers, validity and anonymity
 * flags, context and visibility. Of its types, only the nested context enum is serializable, so it
 * can also travel in the tile's arguments.
 */
package com.caltano.platform.ui.loyalty.common.phone

import com.caltano.platform.framework.mvi.CommonState
import com.caltano.platform.framework.mvi.StateCommon
import kotlinx.serialization.Serializable

data class PhoneKeyTileModelState(
    override val commonState: CommonState,
    val currentPhoneNumber: String?,
    val onProfilePhoneNumber: String?,
    val invalidPhoneNumber: Boolean,
    val isAnonymousUser: Boolean,
    val context: PhoneKeyTileContext,
    val showPhoneKeyTile: Boolean,
) : StateCommon {
    /**
     * Framework code can replace the common state while the data-class copy keeps every tile field
     * unchanged.
     */
    override fun copyCommon(commonState: CommonState) = copy(commonState = commonState)

    /**
     * Where the phone key tile is shown; it picks the tile's prompt.
     */
    @Serializable
    enum class PhoneKeyTileContext { CHALLENGES, COUPONS, DEALS }
}
