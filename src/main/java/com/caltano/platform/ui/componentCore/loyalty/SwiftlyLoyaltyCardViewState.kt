/*
 * Holds the loyalty card's three sections, its background and four click callbacks as an immutable
 * ViewState that compares by value. equals, hashCode and toString all cover the same nine members
 * in the same order. A member added to the constructor must be added to all three, so that equal
 * states still hash alike.
 */
package com.caltano.platform.ui.componentCore.loyalty

import com.caltano.platform.ui.componentCore.ViewState

/**
 * The [ViewState] for the Loyalty Card.
 */
public class SwiftlyLoyaltyCardViewState(
  public val topSection: TopSection,
  public val middleSection: MiddleSection,
  public val bottomSection: BottomSection,
  public val background: Background,
  public val onClippedCouponsClicked: (() -> Unit),
  public val onAddedRewardsClicked: (() -> Unit),
  public val onRedeemedRewardsClicked: (() -> Unit),
  public val onBarcodeExpandClicked: (() -> Unit),
) : ViewState {

  /**
   * Every instance has the same empty id, so id never tells two cards apart, and equality rests on
   * the other members.
   */
  override val id: String = ""

  /**
   * Each member is folded in by adding its hash and multiplying by 31. The empty id hashes to 0,
   * so the first step gives 0, and a top section hashing to h then gives 31*h.
   */
  override fun hashCode(): Int {
    var result = id.hashCode() * 31
    result = (topSection.hashCode() + result) * 31
    result = (middleSection.hashCode() + result) * 31
    result = (bottomSection.hashCode() + result) * 31
    result = (background.hashCode() + result) * 31
    result = (onClippedCouponsClicked.hashCode() + result) * 31
    result = (onAddedRewardsClicked.hashCode() + result) * 31
    result = (onRedeemedRewardsClicked.hashCode() + result) * 31
    return onBarcodeExpandClicked.hashCode() + result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is SwiftlyLoyaltyCardViewState) {
      return false
    }
    if (id != other.id) {
      return false
    }
    if (topSection != other.topSection) {
      return false
    }
    if (middleSection != other.middleSection) {
      return false
    }
    if (bottomSection != other.bottomSection) {
      return false
    }
    if (background != other.background) {
      return false
    }
    // Callbacks are compared with their own equals, so two states that hold separately created
    // lambdas doing the same thing can still compare unequal.
    if (onClippedCouponsClicked != other.onClippedCouponsClicked) {
      return false
    }
    if (onAddedRewardsClicked != other.onAddedRewardsClicked) {
      return false
    }
    if (onRedeemedRewardsClicked != other.onRedeemedRewardsClicked) {
      return false
    }
    if (onBarcodeExpandClicked != other.onBarcodeExpandClicked) {
      return false
    }
    return true
  }

  /**
   * The empty id is printed too, so the text always begins with "id=, ".
   */
  override fun toString(): String {
    return "SwiftlyLoyaltyCardViewState(id=" + id + ", topSection=" + topSection + ", middleSection=" + middleSection +
      ", bottomSection=" + bottomSection + ", background=" + background + ", onClippedCouponsClicked=" +
      onClippedCouponsClicked + ", onAddedRewardsClicked=" + onAddedRewardsClicked + ", onRedeemedRewardsClicked=" +
      onRedeemedRewardsClicked + ", onBarcodeExpandClicked=" + onBarcodeExpandClicked + ")"
  }
}
