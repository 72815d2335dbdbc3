/*
 * Holds the immutable state of the deal details screen, which starts as skeleton placeholders,
 * empty strings and hidden products until real data replaces them.
 */
package com.caltano.platform.feature.deals.presentation.dealdetails

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyDealCardCoreViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState

import kotlinx.serialization.Serializable

/**
 * Because kotlinx.serialization encodes this class, each property type must itself be
 * serializable, and any new field needs a serializable type.
 */
@Serializable
internal data class DealDetailsViewState(
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val deal: SwiftlyDealCardCoreViewState = SwiftlyDealCardCoreViewState.skeleton(),
    val headlineMessage: String = "",
    val footerTitle: SwiftlyHeadlineViewState = SwiftlyHeadlineViewState.Skeleton(),
    val footerContent: String = "",
    val showProducts: Boolean = false,
) : ScreenViewState<DealDetailsViewState>
