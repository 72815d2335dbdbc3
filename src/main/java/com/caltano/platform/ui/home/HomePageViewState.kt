/*
 * Carries the view-facing pieces of the home screen: the common view state, the screen state, and
 * the key tile, search bar, divider, nav tiles menu and visibility tracker states. It is a plain
 * class rather than a data class, so toString, equals and hashCode are written by hand over the
 * same eight values. All three must be kept in step when a property is added.
 */
package com.caltano.platform.ui.home

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState
import com.caltano.platform.ui.componentCore.SwiftlyKeyTileViewState
import com.caltano.platform.ui.componentCore.SwiftlyNavTilesMenuViewState
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState
import com.caltano.platform.ui.componentCore.SwiftlyVisibilityTrackerViewState

public class HomePageViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    public val keyTileViewState: SwiftlyKeyTileViewState,
    public val swiftlySearchBarViewState: SwiftlySearchBarViewState,
    public val swiftlyDividerViewState: SwiftlyDividerViewState,
    public val navTilesMenuViewState: SwiftlyNavTilesMenuViewState,
    internal val visibilityTrackerViewStateList: List<SwiftlyVisibilityTrackerViewState>,
) : ScreenViewState<HomePageViewState> {
    /**
     * Fixed at 0 and not a constructor parameter, so it compares and hashes the same for every
     * instance.
     */
    public val homePageContentSize: Int = 0

    override fun toString(): String = "HomePageViewState(commonViewState=$commonViewState, commonScreenViewState=$commonScreenViewState, keyTileViewState=$keyTileViewState, homePageContentSize=$homePageContentSize, swiftlySearchBarViewState=$swiftlySearchBarViewState, swiftlyDividerViewState=$swiftlyDividerViewState, navTilesMenuViewState=$navTilesMenuViewState, visibilityTrackerViewStateList=$visibilityTrackerViewStateList)"

    /**
     * && binds tighter than ||, so an identical reference returns true at once; otherwise every
     * field must match, and the list compares element by element.
     */
    override fun equals(other: Any?): Boolean = this === other || other is HomePageViewState &&
        commonViewState == other.commonViewState &&
        commonScreenViewState == other.commonScreenViewState &&
        keyTileViewState == other.keyTileViewState &&
        homePageContentSize == other.homePageContentSize &&
        swiftlySearchBarViewState == other.swiftlySearchBarViewState &&
        swiftlyDividerViewState == other.swiftlyDividerViewState &&
        navTilesMenuViewState == other.navTilesMenuViewState &&
        visibilityTrackerViewStateList == other.visibilityTrackerViewStateList

    /**
     * Combines each hash as 31 * result + next, in the same order and over the same fields as
     * equals, so equal instances always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = commonViewState.hashCode()
        result = 31 * result + commonScreenViewState.hashCode()
        result = 31 * result + keyTileViewState.hashCode()
        result = 31 * result + homePageContentSize.hashCode()
        result = 31 * result + swiftlySearchBarViewState.hashCode()
        result = 31 * result + swiftlyDividerViewState.hashCode()
        result = 31 * result + navTilesMenuViewState.hashCode()
        result = 31 * result + visibilityTrackerViewStateList.hashCode()
        return result
    }
}
