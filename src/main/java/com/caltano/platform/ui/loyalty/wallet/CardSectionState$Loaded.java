package com.caltano.platform.ui.loyalty.wallet;

import com.caltano.platform.ui.componentCore.loyalty.SwiftlyLoyaltyCardViewState;

import org.jetbrains.annotations.NotNull;

/**
 * card must not be null: equals and hashCode dereference it.
 */
public final class CardSectionState$Loaded<T> extends CardSectionState<T> {
  public final SwiftlyLoyaltyCardViewState card;

  public CardSectionState$Loaded(SwiftlyLoyaltyCardViewState card) {
    this.card = card;
  }

  /**
   * Equality looks only at card and ignores T, so two Loaded values holding equal cards compare
   * equal.
   */
  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof CardSectionState$Loaded)) {
      return false;
    }
    return this.card.equals(((CardSectionState$Loaded) other).card);
  }

  @Override
  public int hashCode() {
    return this.card.hashCode();
  }

  @Override
  @NotNull
  public String toString() {
    return "Loaded(data=" + this.card + ')';
  }
}
