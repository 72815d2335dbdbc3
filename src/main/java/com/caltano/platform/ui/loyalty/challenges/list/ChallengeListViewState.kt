/*
 * Describes the challenge list screen as shared common and screen states plus three vertical lists
 * (available, activated, all) and a horizontal list of available challenges.
 */
package com.caltano.platform.ui.loyalty.challenges.list

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyHorizontalListViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

import kotlinx.serialization.Serializable

/**
 * Because the class is serializable, every property type must be serializable too; the common and
 * screen states default to new instances, so callers supply only the four list states.
 */
@Serializable
data class ChallengeListViewState constructor(
    override val commonViewState: CommonViewState = CommonViewState(),
    override val commonScreenViewState: CommonScreenViewState = CommonScreenViewState(),
    val availableChallengesVerticalListViewState: SwiftlyVerticalListViewState,
    val activatedChallengesVerticalListViewState: SwiftlyVerticalListViewState,
    val allChallengesVerticalListViewState: SwiftlyVerticalListViewState,
    val availableChallengesHorizontalListViewState: SwiftlyHorizontalListViewState
) : ScreenViewState<ChallengeListViewState>
