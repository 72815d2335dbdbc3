package com.caltano.platform.ui.loyalty.wallet;

import com.caltano.platform.ui.componentCore.loyalty.SwiftlyRewardsListViewState;

import org.jetbrains.annotations.NotNull;

/**
 * rewards must not be null: equals and hashCode dereference it without a check.
 */
public final class SectionState$Loaded<T> extends SectionState<T> {
  public final SwiftlyRewardsListViewState rewards;

  public SectionState$Loaded(SwiftlyRewardsListViewState rewards) {
    this.rewards = rewards;
  }

  /**
   * Equality uses only rewards and ignores T. toString labels the field "data" rather than
   * "rewards".
   */
  @Override
  public boolean equals(Object other) {
    if(this == other) {
      return true;
    }
    if(!(other instanceof SectionState$Loaded)) {
      return false;
    }
    return this.rewards.equals(((SectionState$Loaded) other).rewards);
  }

  @Override
  public int hashCode() {
    return this.rewards.hashCode();
  }

  @Override
  @NotNull
  public String toString() {
    return "Loaded(data=" + this.rewards + ')';
  }
}
