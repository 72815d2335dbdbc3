/*
 * Lists the gallery's outward events: a submit with upload image paths and an optional offer, or a
 * back press.
 */
package com.caltano.platform.feature.bralevo.presentation.gallery

import com.caltano.platform.domain.loyalty.models.OfferData
import com.caltano.platform.framework.mvi.ExternalEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class GalleryExternalEvent : ExternalEvent {
    /**
     * SerialName fixes the polymorphic type tag, so renaming a class won't change its encoded
     * form.
     */
    @Serializable
    @SerialName("DidPressSubmit")
    data class DidPressSubmit(val uploadImagePaths: List<String>, val offerData: OfferData?) : GalleryExternalEvent()

    @Serializable
    @SerialName("OnBackPressed")
    data object OnBackPressed : GalleryExternalEvent()
}
