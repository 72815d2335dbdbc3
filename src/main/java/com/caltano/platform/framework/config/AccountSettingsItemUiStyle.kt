/*
 * Row styles, read through a custom serializer, each stating whether a divider shows; the two
 * classes define equality by their fields by hand, so equal settings compare equal.
 */
package com.caltano.platform.framework.config

import com.caltano.platform.framework.config.serialization.AccountSettingsItemUiStyleSerializer
import kotlinx.serialization.Serializable

/** How an account settings row looks. */
@Serializable(with = AccountSettingsItemUiStyleSerializer::class)
sealed class AccountSettingsItemUiStyle {
    abstract val showDivider: Boolean

    data object Destructive : AccountSettingsItemUiStyle() {
        /**
         * Destructive rows never show a divider.
         */
        override val showDivider: Boolean = false
    }

    class WithChevron(
        override val showDivider: Boolean,
    ) : AccountSettingsItemUiStyle() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WithChevron) return false

            // Only the divider flag decides equality, matching hashCode below.
            return showDivider == other.showDivider
        }

        override fun hashCode(): Int = showDivider.hashCode()

        public override fun toString(): String = "WithChevron(showDivider=$showDivider)"
    }

    class Multiline(
        public val hasRowIcon: Boolean,
        override val showDivider: Boolean,
    ) : AccountSettingsItemUiStyle() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Multiline) return false

            // Both flags must match, the same two fields hashCode combines.
            if (hasRowIcon != other.hasRowIcon) return false
            if (showDivider != other.showDivider) return false

            return true
        }

        override fun hashCode(): Int {
            var result = hasRowIcon.hashCode()
            // Combines both flags with 31 as multiplier: hasRowIcon true and showDivider false
            // give 31 × 1231 + 1237 = 39398.
            result = 31 * result + showDivider.hashCode()
            return result
        }

        override fun toString(): String = "Multiline(hasRowIcon=$hasRowIcon, showDivider=$showDivider)"
    }
}
