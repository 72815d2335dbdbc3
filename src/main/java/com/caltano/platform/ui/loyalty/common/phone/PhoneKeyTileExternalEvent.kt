/*
 * Serializable sealed base for events the phone key tile sends out.
 */
package com.caltano.platform.ui.loyalty.common.phone

import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.Serializable

@Serializable
sealed class PhoneKeyTileExternalEvent : ExternalEvent {
    companion object
}
