/*
 * Render state for the no-loyalty-card screen: the shared common and screen view states plus one
 * prebuilt component view state per element (an image, two headlines, a subtitle, a store address
 * item and two buttons).
 */
package com.caltano.platform.feature.identity.presentation.noloyaltycard

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyAddressItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState
import com.caltano.platform.ui.componentCore.SwiftlyFullWidthImageViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState

/**
 * Every component field is non-null, so whatever builds this must supply each one, including
 * storeAddress even when the model's storeDetail is null.
 */
data class NoLoyaltyCardViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val image: SwiftlyFullWidthImageViewState,
    val continueWithoutAccountTitle: SwiftlyHeadlineViewState.Simple,
    val continueWithoutAccountSubtitle: SwiftlyTextViewState,
    val getAPhysicalCardTitle: SwiftlyHeadlineViewState.Simple,
    val storeAddress: SwiftlyAddressItemViewState,
    val aboutLoyaltyButton: SwiftlyButtonViewState,
    val continueButton: SwiftlyButtonViewState,
) : ScreenViewState<NoLoyaltyCardViewState>
