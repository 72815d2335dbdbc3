/*
 * Models a gallery thumbnail stack as a sealed view state with one, two or three image paths, and
 * every variant carries an id, a press callback and an enabled flag, so a `when` over it covers
 * exactly the three cases.
 */
package com.caltano.platform.ui.componentCore.camera

import com.caltano.platform.ui.componentCore.ViewState
import kotlinx.serialization.Serializable

@Serializable
sealed class SwiftlyGalleryThumbnailsViewState: ViewState {
    abstract override val id: String
    abstract val onPress: () -> Unit
    abstract val isEnabled: Boolean

    /**
     * Paths run from lower to higher; Two drops the middle path that Three adds.
     */
    @Serializable
    data class Two(
        override val id: String = "",
        val lowerImagePath: String,
        val higherImagePath: String,
        override val onPress: () -> Unit,
        override val isEnabled: Boolean,
    ) : SwiftlyGalleryThumbnailsViewState()

    @Serializable
    data class Three(
        override val id: String = "",
        val lowerImagePath: String,
        val middleImagePath: String,
        val higherImagePath: String,
        override val onPress: () -> Unit,
        override val isEnabled: Boolean,
    ) : SwiftlyGalleryThumbnailsViewState()

    /**
     * Single-thumbnail case; like the others, its id defaults to an empty string.
     */
    @Serializable
    data class One(
        override val id: String = "",
        val lowerImagePath: String,
        override val onPress: () -> Unit,
        override val isEnabled: Boolean,
    ) : SwiftlyGalleryThumbnailsViewState()
}
