/*
 * Describes a "signup_prompt_tap" event whose single tapType string fills the attribute map.
 * tapType alone also decides equality, hashing and printing.
 */
package com.caltano.platform.framework.log

public class SignupPromptTap(public val tapType: String) :
    AnalyticsEvent("signup_prompt_tap", linkedMapOf("tapType" to tapType)) {
    public override fun hashCode(): Int {
        var hash = 0
        hash = hash * 31 + tapType.hashCode()
        return hash
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignupPromptTap) return false
        if (tapType != other.tapType) return false
        return true
    }

    public override fun toString(): String = buildString {
        append("SignupPromptTap")
        append("(")
        // For a tapType of "close" this yields SignupPromptTap(tapType=close).
        append("tapType=").append(tapType)
        append(")")
    }
}
