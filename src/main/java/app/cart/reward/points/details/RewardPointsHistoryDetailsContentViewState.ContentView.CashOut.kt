package com.caltano.platform.ui.loyalty.rewards.points.details

import com.caltano.platform.resources.images.SemanticIcon
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState
import com.caltano.platform.ui.loyalty.rewards.points.details.RewardPointsHistoryDetailsContentViewState.ContentView
import kotlinx.serialization.Serializable

/**
 * Only reasonSectionViewState is specific to this variant; the other fields override ContentView.
 * Because id and icon have defaults, kotlinx.serialization can decode input that lacks them, while
 * any other missing field fails decoding.
 */
@Serializable
public data class CashOut(
  override val id: String = "",
  override val icon: SemanticIcon = SemanticIcon.PointHistCashed,
  override val balanceChangeTextViewState: SwiftlyTextViewState,
  override val titleTextViewState: SwiftlyTextViewState,
  override val earnedDateTextViewState: SwiftlyTextViewState,
  override val expiringTextViewState: SwiftlyTextViewState,
  override val expiringDateTextViewState: SwiftlyTextViewState,
  override val balanceViewState: SwiftlySectionViewState,
  override val reasonHeadlineViewState: SwiftlyHeadlineViewState,
  val reasonSectionViewState: SwiftlySectionViewState,
) : ContentView()
