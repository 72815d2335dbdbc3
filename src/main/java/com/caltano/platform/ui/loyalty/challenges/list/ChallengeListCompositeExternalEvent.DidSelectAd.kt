package com.caltano.platform.ui.loyalty.challenges.list

import com.caltano.platform.ui.componentCore.AdActionType

/**
 * Equality covers name, target and type together, so all three must match.
 */
public data class DidSelectAd(
  public val adActionName: String,
  public val adActionTarget: String,
  public val adActionType: AdActionType,
) : ChallengeListCompositeExternalEvent()
