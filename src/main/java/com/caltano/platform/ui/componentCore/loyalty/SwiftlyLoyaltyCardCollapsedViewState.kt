package com.caltano.platform.ui.componentCore.loyalty

/**
 * The folded loyalty card: loading, or the points balance.
 */
sealed class SwiftlyLoyaltyCardCollapsedViewState {
    data object Loading : SwiftlyLoyaltyCardCollapsedViewState()
    /**
     * Collapsed loyalty card state showing a points value and its label.
     */
    data class Points(
      val points: String,
      public val pointsLabel: String,
    ) : SwiftlyLoyaltyCardCollapsedViewState() {

      /**
       * Prints "Points" instead of the class name, followed by both fields.
       */
      override fun toString(): String = "Points(points=$points, pointsLabel=$pointsLabel)"
    }
}
