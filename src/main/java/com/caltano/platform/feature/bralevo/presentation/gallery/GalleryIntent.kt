/*
 * Defines the serializable user actions the gallery screen can send: scrolling to an item index,
 * submitting, or deleting.
 */
package com.caltano.platform.feature.bralevo.presentation.gallery

import com.caltano.platform.framework.mvi.Intent
import kotlinx.serialization.Serializable

@Serializable
sealed class GalleryIntent : Intent {
    @Serializable
    data class OnScrolledToItem(val newIndex: Int) : GalleryIntent()
    @Serializable
    data object OnSubmitPressed : GalleryIntent()
    @Serializable
    data object OnDeletePressed : GalleryIntent()
}
