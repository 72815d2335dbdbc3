/*
 * Serializable singleton Arguments with no fields, so no input passes through it.
 */
package com.caltano.platform.ui.loyalty.rewards.points.balance

import com.caltano.platform.framework.mvi.Arguments

import kotlinx.serialization.Serializable

@Serializable
data object BalanceSummaryWidgetCompositeArguments : Arguments
