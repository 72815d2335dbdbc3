package com.caltano.platform.framework.log

/**
 * Logged as "screen_view". When briveTecPageId is null the key is left out, so the attribute
 * map is empty rather than holding a null value.
 */
public class ScreenView(public val briveTecPageId: String?) :
    AnalyticsEvent(
        "screen_view",
        linkedMapOf<String, String>().apply { if (briveTecPageId != null) put("briveTecPageId", briveTecPageId) }) {
    public override fun hashCode(): Int {
        var hash = 0
        hash = hash * 31 + (briveTecPageId?.hashCode() ?: 0)
        return hash
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenView) return false
        if (briveTecPageId != other.briveTecPageId) return false
        return true
    }

    public override fun toString(): String = buildString {
        append("ScreenView")
        append("(")
        append("briveTecPageId=").append(briveTecPageId)
        append(")")
    }
}
