/*
 * Holds up to three key tile configs, where the first is required and the other two are optional.
 * The id is always empty, so equality and hashing depend only on the three configs.
 */
package com.caltano.platform.ui.componentCore

class SwiftlyKeyTileViewState(
    val first: SwiftlyKeyTileConfig,
    val second: SwiftlyKeyTileConfig? = null,
    val third: SwiftlyKeyTileConfig? = null,
) : ViewState {
    override val id = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwiftlyKeyTileViewState) return false

        if (id != other.id) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + first.hashCode()
        // A missing tile contributes 0, so an absent second or third tile changes the hash the
        // same way each time.
        result = 31 * result + (second?.hashCode() ?: 0)
        result = 31 * result + (third?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SwiftlyKeyTileViewState(id=$id, first=$first, second=$second, third=$third)"
    }
}
