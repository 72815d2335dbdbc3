/*
 * Exposes one composable rendering function per list item state type, each read from the instance
 * property of an internal holder object, so every access returns the same lambda created once when
 * that object initializes. A caller picks the property matching the state it holds and invokes it
 * inside composition. The lambdas differ in layout: the challenge, featured, selection and
 * shopping list ones add horizontal SwiftlySpacing.e padding, while the others pass a bare
 * Modifier, no modifier, or render nothing.
 */
package com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist

import androidx.compose.runtime.Composable
import com.caltano.platform.ui.componentCore.SwiftlyHPreviewCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyHProductCardViewState
import com.caltano.platform.ui.componentCore.SwiftlyFeaturedCardViewState
import com.caltano.platform.ui.componentCore.SwiftlySelectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyShoppingListItemViewState
import com.caltano.platform.ui.componentCore.SwiftlyInstructionViewState
import com.caltano.platform.ui.componentCore.SwiftlyVCouponCardViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyChallengeCardViewState
import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardCardViewState

public val challengeCardLambda: @Composable (SwiftlyChallengeCardViewState) -> Unit =
    SwiftlyVerticalListLambda10.instance

public val vCouponCardLambda: @Composable (SwiftlyVCouponCardViewState) -> Unit =
    SwiftlyVerticalListLambda11.instance

public val featuredCardLambda: @Composable (SwiftlyFeaturedCardViewState) -> Unit =
    SwiftlyVerticalListLambda12.instance

public val hProductCardLambda: @Composable (SwiftlyHProductCardViewState) -> Unit =
    SwiftlyVerticalListLambda13.instance

public val rewardCardLambda: @Composable (SwiftlyRewardCardViewState) -> Unit =
    SwiftlyVerticalListLambda14.instance

/**
 * Backed by an empty body, so invoking this with any preview state emits no UI.
 */
public val hPreviewCardLambda: @Composable (SwiftlyHPreviewCardViewState) -> Unit =
    SwiftlyVerticalListLambda15.instance

public val selectionLambda: @Composable (SwiftlySelectionViewState) -> Unit =
    SwiftlyVerticalListLambda16.instance

public val shoppingListItemLambda: @Composable (SwiftlyShoppingListItemViewState) -> Unit =
    SwiftlyVerticalListLambda17.instance

public val instructionLambda: @Composable (SwiftlyInstructionViewState) -> Unit =
    SwiftlyVerticalListLambda18.instance
