/*
 * Back-press event any screen can send; a router pops its top screen when its own handling leaves
 * it unanswered.
 */
package com.caltano.platform.framework.mvi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * External events every screen can send.
 */
sealed class CommonExternalEvent : ExternalEvent {
    /**
     * The SerialName keeps the encoded type name fixed even if the class is renamed.
     */
    @Serializable
    @SerialName("DidPressBack")
    data class DidPressBack(val screenId: String? = null) : CommonExternalEvent() {
        companion object
    }
}
