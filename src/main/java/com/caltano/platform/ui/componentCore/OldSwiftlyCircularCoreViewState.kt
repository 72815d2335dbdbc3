/*
 * Immutable ViewState holding an id, a remote image, three raw texts and a skeleton flag.
 */
package com.caltano.platform.ui.componentCore

import com.caltano.platform.resources.SemanticText

data class OldSwiftlyCircularCoreViewState(
    override val id: String,
    val imageSource: SwiftlyImageSource.Remote,
    val descriptionText: SemanticText.Raw,
    val priceText: SemanticText.Raw,
    val caveatText: SemanticText.Raw,
    val isSkeleton: Boolean,
) : ViewState
