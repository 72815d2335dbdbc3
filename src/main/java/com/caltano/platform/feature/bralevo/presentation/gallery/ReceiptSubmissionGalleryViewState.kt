/*
 * Holds the receipt gallery screen's view state: the common and screen-level states default to new
 * instances, while the gallery content has no default and must be supplied at construction.
 */
package com.caltano.platform.feature.bralevo.presentation.gallery

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import kotlinx.serialization.Serializable

@Serializable
internal class ReceiptSubmissionGalleryViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val contentViewState: ReceiptSubmissionGalleryContent
) : ScreenViewState<ReceiptSubmissionGalleryViewState>
