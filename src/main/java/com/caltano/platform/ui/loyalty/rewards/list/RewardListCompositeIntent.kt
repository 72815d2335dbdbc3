package com.caltano.platform.ui.loyalty.rewards.list

/**
 * The reward list screen takes no intents of its own: its children take them.
 */
sealed interface RewardListCompositeIntent
