/*
 * Two outward events of the deal details screen, serializable through their sealed parent so
 * either can be encoded and decoded by its fixed name.
 */
package com.caltano.platform.feature.deals.presentation.dealdetails

import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What the deal details screen reports outward. */
@Serializable
internal sealed class DealDetailsExternalEvent : ExternalEvent {
    /**
     * SerialName fixes the type tag written for this object, so renaming or moving the class
     * leaves encoded events readable.
     */
    @Serializable
    @SerialName("DealDetailsAuthorizationRequired")
    internal data object DealDetailsAuthorizationRequired : DealDetailsExternalEvent()

    /**
     * Decoding picks the subclass by this tag, so it must stay distinct from the other one.
     */
    @Serializable
    @SerialName("DealDetailsDidPressScanButton")
    internal data object DealDetailsDidPressScanButton : DealDetailsExternalEvent()
}
