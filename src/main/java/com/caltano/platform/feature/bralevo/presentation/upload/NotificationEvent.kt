/*
 * Models upload notification events as a serializable sealed hierarchy, so callers can match on
 * them exhaustively by type.
 */
package com.caltano.platform.feature.bralevo.presentation.upload

import kotlinx.serialization.Serializable

@Serializable
public sealed class NotificationEvent {
    /**
     * Abstract, so each subtype stores it as a constructor property that can be read without a
     * type check.
     */
    public abstract val eventName: String

    /**
     * Only this event has no braleVoId.
     */
    @Serializable
    public data class PhotoSubmitted(
        override val eventName: String,
    ) : NotificationEvent()

    @Serializable
    public data class PhotoSuccess(
        override val eventName: String,
        val braleVoId: String,
    ) : NotificationEvent()

    @Serializable
    public data class PhotoError(
        override val eventName: String,
        val braleVoId: String,
    ) : NotificationEvent()
}
