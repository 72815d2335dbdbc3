/*
 * An immutable snapshot of a user's loyalty wallet with value semantics. equals, hashCode and
 * toString all read the same five fields in declaration order, so two snapshots built from equal
 * values are interchangeable in comparisons and as hash keys.
 */
package com.caltano.platform.domain.loyalty.models.rewards;

import app.util.StringBuildUtil;

import org.jetbrains.annotations.NotNull;

public final class LoyaltyWalletInfo {

    /**
     * Current user's balance of Loyalty points.
     */
    public final int pointsBalance;

    /**
     * Current progress towards the next level.
     */
    public final float pointsProgress;

    /**
     * The number of points needed to reach the next level
     */
    public final int pointsNeededForNextLevel;

    /**
     * Number of points expiring soon.
     */
    public final int expiringPoints;

    /**
     * Number of rewards added.
     */
    public final int addedRewardsCount;

    /**
     * Stores the values as given, with no range checks, so pointsProgress may hold any float, NaN
     * included.
     */
    public LoyaltyWalletInfo(int pointsBalance, float pointsProgress, int pointsNeededForNextLevel, int expiringPoints, int addedRewardsCount) {
        this.pointsBalance = pointsBalance;
        this.pointsProgress = pointsProgress;
        this.pointsNeededForNextLevel = pointsNeededForNextLevel;
        this.expiringPoints = expiringPoints;
        this.addedRewardsCount = addedRewardsCount;
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in declaration order and wraps silently on int
        // overflow; for example (1, 0.0f, 0, 0, 0) gives 31^4 = 923521, since Float.hashCode(0.0f)
        // is 0.
        return (((this.pointsBalance * 31 + Float.hashCode(this.pointsProgress)) * 31 + this.pointsNeededForNextLevel) * 31 + this.expiringPoints) * 31 + this.addedRewardsCount;
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder("LoyaltyWalletInfo(pointsBalance=")
                .append(this.pointsBalance)
                .append(", pointsProgress=")
                .append(this.pointsProgress)
                .append(", pointsNeededForNextLevel=")
                .append(this.pointsNeededForNextLevel)
                .append(", expiringPoints=")
                .append(this.expiringPoints)
                .append(", addedRewardsCount=");
        return StringBuildUtil.appendIntAndString(sb, this.addedRewardsCount, ")");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoyaltyWalletInfo)) {
            return false;
        }
        // Fields are compared in the order hashCode folds them, returning false at the first
        // mismatch.
        LoyaltyWalletInfo loyaltyWalletInfo = (LoyaltyWalletInfo) obj;
        if (this.pointsBalance != loyaltyWalletInfo.pointsBalance) {
            return false;
        }
        // Float.compare, unlike !=, treats NaN as equal to NaN and tells 0.0f from -0.0f, which
        // matches Float.hashCode so that equal objects always hash alike.
        if (Float.compare(this.pointsProgress, loyaltyWalletInfo.pointsProgress) != 0) {
            return false;
        }
        if (this.pointsNeededForNextLevel != loyaltyWalletInfo.pointsNeededForNextLevel) {
            return false;
        }
        if (this.expiringPoints != loyaltyWalletInfo.expiringPoints) {
            return false;
        }
        return this.addedRewardsCount == loyaltyWalletInfo.addedRewardsCount;
    }

}
