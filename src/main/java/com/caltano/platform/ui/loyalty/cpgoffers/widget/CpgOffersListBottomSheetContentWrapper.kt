/*
 * Bundles the brand image, headline, body text and call-to-action button view states for a CPG
 * offers list bottom sheet into one serializable value.
 */
package com.caltano.platform.ui.loyalty.cpgoffers.widget

import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import kotlinx.serialization.Serializable

/**
 * The kotlinx.serialization plugin requires every property type here to be serializable too, so a
 * new field of a non-serializable type fails to compile.
 */
@Serializable
public data class CpgOffersListBottomSheetContentWrapper(
    val brandImage: SwiftlyImageViewState,
    val titleHeadline: SwiftlyHeadlineViewState,
    val content: SwiftlyTextViewState,
    val ctaButton: SwiftlyButtonViewState
)
