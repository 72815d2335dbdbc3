/*
 * Bundles a bottom sheet's content as serializable view states: brand image, headline, body text
 * and one call-to-action button.
 */
package com.caltano.platform.feature.loyalty.common.bottomsheet

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState

import kotlinx.serialization.Serializable

@Serializable
data class BottomSheetContentWrapper(
    val id: String = "",
    val brandImage: SwiftlyImageViewState,
    val titleHeadline: SwiftlyHeadlineViewState,
    val content: SwiftlyTextViewState,
    val ctaButton: SwiftlyButtonViewState
)
