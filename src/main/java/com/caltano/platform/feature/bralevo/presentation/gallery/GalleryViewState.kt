/*
 * Holds the immutable gallery screen state, which kotlinx.serialization can encode: image paths to
 * preview, back, delete and send button states, and the position indicator text.
 */
package com.caltano.platform.feature.bralevo.presentation.gallery

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyIconButtonViewState
import com.caltano.platform.ui.componentCore.camera.SwiftlyCameraActionButtonViewState
import kotlinx.serialization.Serializable

/**
 * Both common states default to fresh instances, so callers supply only the gallery fields; the
 * delete and send states may be null.
 */
@Serializable
public class GalleryViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val imagePreviewPaths: List<String>,
    val backButtonViewState: SwiftlyIconButtonViewState,
    val deleteButtonViewState: SwiftlyIconButtonViewState?,
    val sendActionButton: SwiftlyCameraActionButtonViewState?,
    val imagePositionIndicator: String,
) : ScreenViewState<GalleryViewState>
