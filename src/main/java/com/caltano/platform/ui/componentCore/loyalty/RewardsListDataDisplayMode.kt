package com.caltano.platform.ui.componentCore.loyalty

/**
 * How a rewards list lays out its cards.
 */
enum class RewardsListDataDisplayMode {
    GRID, CAROUSEL
}
