package com.caltano.platform.framework.config

public class AccountSettingsItemUiStyleMultiline(
    public val hasRowIcon: Boolean,
    override val showDivider: Boolean,
) : AccountSettingsItemUiStyle() {

    /**
     * Compares the two flags by value rather than by identity. hashCode combines the same two
     * fields, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountSettingsItemUiStyleMultiline) return false

        if (hasRowIcon != other.hasRowIcon) return false
        if (showDivider != other.showDivider) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hasRowIcon.hashCode()
        result = 31 * result + showDivider.hashCode()
        return result
    }

    override fun toString(): String = "Multiline(hasRowIcon=$hasRowIcon, showDivider=$showDivider)"
}
