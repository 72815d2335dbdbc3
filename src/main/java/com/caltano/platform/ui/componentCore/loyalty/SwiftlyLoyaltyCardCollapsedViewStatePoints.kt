package com.caltano.platform.ui.componentCore.loyalty

/**
 * Collapsed loyalty card state showing a points value and its label.
 */
public data class SwiftlyLoyaltyCardCollapsedViewStatePoints(
  val points: String,
  public val pointsLabel: String,
) : SwiftlyLoyaltyCardCollapsedViewState() {

  /**
   * Prints "Points" instead of the class name, followed by both fields.
   */
  override fun toString(): String = "Points(points=$points, pointsLabel=$pointsLabel)"
}
