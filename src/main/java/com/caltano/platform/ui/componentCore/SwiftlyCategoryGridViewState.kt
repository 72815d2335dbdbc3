/*
 * Wraps a list of tile view states and one click callback for the whole grid. The companion builds
 * a placeholder grid with the skeleton flag set, and equality is written out by hand over all four
 * properties.
 */
package com.caltano.platform.ui.componentCore

/**
 * CategoryGrid: grid of category tiles.
 *
 * The skeleton renders 6 placeholder tiles.
 */
class SwiftlyCategoryGridViewState(
    val categories: List<SwiftlyTileViewState>,
    val onClick: (SwiftlyTileViewState) -> Unit = {},
    val skeleton: Boolean = false,
) : ViewState {
    // The id is the same empty string for every grid, so it never tells two grids apart.
    override val id: String = ""

    companion object {
        fun skeleton(): SwiftlyCategoryGridViewState {
            return SwiftlyCategoryGridViewState(
                categories =
                    buildList {
                        repeat(6) {
                            add(SwiftlyTileViewState.skeleton())
                        }
                    },
                skeleton = true,
            )
        }
    }

    // onClick takes part in equality and hashing, so grids holding distinct lambda instances
    // compare unequal even when their tiles are equal.
    override fun hashCode(): Int = ((id.hashCode() * 31 + categories.hashCode()) * 31 + onClick.hashCode()) * 31 + skeleton.hashCode()

    override fun equals(other: Any?): Boolean =
        other is SwiftlyCategoryGridViewState &&
            id == other.id &&
            categories == other.categories &&
            onClick == other.onClick &&
            skeleton == other.skeleton

    override fun toString(): String =
        "SwiftlyCategoryGridViewState(id=$id, categories=$categories, onClick=$onClick, skeleton=$skeleton)"
}
