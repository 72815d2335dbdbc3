package com.caltano.platform.framework.config

public class AccountSettingsItemUiStyleWithChevron(
    override val showDivider: Boolean,
) : AccountSettingsItemUiStyle() {

    /**
     * Two instances are equal whenever showDivider matches. hashCode uses only that field to stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountSettingsItemUiStyleWithChevron) return false

        return showDivider == other.showDivider
    }

    override fun hashCode(): Int = showDivider.hashCode()

    public override fun toString(): String = "WithChevron(showDivider=$showDivider)"
}
