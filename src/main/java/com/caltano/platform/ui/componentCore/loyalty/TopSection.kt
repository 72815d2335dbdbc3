/*
 * Models a top section's text as one of four variants that differ in which coupon and reward count
 * fields they carry: both, only rewards, only coupons, or neither. Every variant carries
 * welcomeText, the one field readable through the base type, so callers can show it without
 * checking the variant first. Each variant writes its own equals, hashCode and toString over all
 * its fields in declaration order, giving value semantics like a data class.
 */
package com.caltano.platform.ui.componentCore.loyalty

/**
 * Sealed, so a when over TopSection can cover the four nested classes without an else branch.
 */
sealed class TopSection {
    abstract val welcomeText: String

    /**
     * Counts are stored as String, so they arrive already formatted and are compared as text: "05"
     * and "5" are unequal.
     */
    class AllElements(
        val username: String,
        val clippedCouponsCount: String,
        val clippedCouponsCountText: String,
        val addedRewardsCount: String,
        val addedRewardsCountText: String,
        override val welcomeText: String
    ) : TopSection() {

        /**
         * Fields are folded in declaration order with multiplier 31, so reordering these lines
         * changes the hash values but not equality.
         */
        override fun hashCode(): Int {
            var result = username.hashCode()
            result = 31 * result + clippedCouponsCount.hashCode()
            result = 31 * result + clippedCouponsCountText.hashCode()
            result = 31 * result + addedRewardsCount.hashCode()
            result = 31 * result + addedRewardsCountText.hashCode()
            result = 31 * result + welcomeText.hashCode()
            return result
        }

        override fun toString(): String =
            "AllElements(username=$username, clippedCouponsCount=$clippedCouponsCount, clippedCouponsCountText=$clippedCouponsCountText, addedRewardsCount=$addedRewardsCount, addedRewardsCountText=$addedRewardsCountText, welcomeText=$welcomeText)"

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                // The nested classes are not open, so this is an exact-type check: a NoCoupons
                // with the same username and welcomeText never equals an AllElements.
                other !is AllElements -> false
                username != other.username -> false
                clippedCouponsCount != other.clippedCouponsCount -> false
                clippedCouponsCountText != other.clippedCouponsCountText -> false
                addedRewardsCount != other.addedRewardsCount -> false
                addedRewardsCountText != other.addedRewardsCountText -> false
                welcomeText != other.welcomeText -> false
                else -> true
            }
    }

    /**
     * Same as AllElements without the two coupon count fields.
     */
    class NoCoupons(
        val username: String,
        val addedRewardsCount: String,
        val addedRewardsCountText: String,
        override val welcomeText: String
    ) : TopSection() {

        override fun hashCode(): Int {
            var result = username.hashCode()
            result = 31 * result + addedRewardsCount.hashCode()
            result = 31 * result + addedRewardsCountText.hashCode()
            result = 31 * result + welcomeText.hashCode()
            return result
        }

        override fun toString(): String =
            "NoCoupons(username=$username, addedRewardsCount=$addedRewardsCount, addedRewardsCountText=$addedRewardsCountText, welcomeText=$welcomeText)"

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is NoCoupons -> false
                username != other.username -> false
                addedRewardsCount != other.addedRewardsCount -> false
                addedRewardsCountText != other.addedRewardsCountText -> false
                welcomeText != other.welcomeText -> false
                else -> true
            }
    }

    /**
     * Same as AllElements without the two reward count fields.
     */
    class NoRewards(
        val username: String,
        val clippedCouponsCount: String,
        val clippedCouponsCountText: String,
        override val welcomeText: String
    ) :
        TopSection() {

        override fun hashCode(): Int {
            var result = username.hashCode()
            result = 31 * result + clippedCouponsCount.hashCode()
            result = 31 * result + clippedCouponsCountText.hashCode()
            result = 31 * result + welcomeText.hashCode()
            return result
        }

        override fun toString(): String =
            "NoRewards(username=$username, clippedCouponsCount=$clippedCouponsCount, clippedCouponsCountText=$clippedCouponsCountText, welcomeText=$welcomeText)"

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is NoRewards -> false
                username != other.username -> false
                clippedCouponsCount != other.clippedCouponsCount -> false
                clippedCouponsCountText != other.clippedCouponsCountText -> false
                welcomeText != other.welcomeText -> false
                else -> true
            }
    }

    /**
     * Only the username and the welcome text remain, with no count fields.
     */
    class NoRewardsAndNoCoupons(val username: String, override val welcomeText: String) :
        TopSection() {

        /**
         * Example: username "a" (hash 97) and welcomeText "b" (hash 98) give 31 * 97 + 98 = 3105.
         */
        override fun hashCode(): Int {
            var result = username.hashCode()
            result = 31 * result + welcomeText.hashCode()
            return result
        }

        override fun toString(): String =
            "NoRewardsAndNoCoupons(username=$username, welcomeText=$welcomeText)"

        /**
         * Checks stop at the first mismatch, with username compared before welcomeText.
         */
        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is NoRewardsAndNoCoupons -> false
                username != other.username -> false
                welcomeText != other.welcomeText -> false
                else -> true
            }
    }
}
