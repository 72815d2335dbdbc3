/*
 * Carries everything the flyer details screen renders: the shared common and screen view state,
 * the date headline, the image content, the flyer type and an optional error view. It is a plain
 * class with hand-written equals, hashCode and toString. These compare, hash and print all six
 * properties, which gives it value semantics like a data class.
 */
package com.caltano.platform.flyers.presentation.details

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyEmptyStateViewState
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState

internal class SwiftlyFlyerScreenViewState(

    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val flyerDateHeadlineViewState: SwiftlyHeadlineViewState.Simple,
    val imageContentViewState: FlyerImageContentViewState,
    val flyerType: UiFlyerType,
    val errorViewState: SwiftlyEmptyStateViewState?,
) : ScreenViewState<SwiftlyFlyerScreenViewState> {

    /**
     * Two instances are equal only when all six properties are equal, so a rebuilt state with
     * identical content compares equal to the previous one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwiftlyFlyerScreenViewState) return false
        if (commonViewState != other.commonViewState) return false
        if (commonScreenViewState != other.commonScreenViewState) return false
        if (flyerDateHeadlineViewState != other.flyerDateHeadlineViewState) return false
        if (imageContentViewState != other.imageContentViewState) return false
        if (flyerType != other.flyerType) return false
        if (errorViewState != other.errorViewState) return false
        return true
    }

    /**
     * Folds the fields in declaration order with the usual 31 multiplier. It uses the same six
     * properties as equals, so equal states always hash alike, and a null errorViewState adds 0.
     */
    override fun hashCode(): Int {
        var result = commonViewState.hashCode()
        result = 31 * result + commonScreenViewState.hashCode()
        result = 31 * result + flyerDateHeadlineViewState.hashCode()
        result = 31 * result + imageContentViewState.hashCode()
        result = 31 * result + flyerType.hashCode()
        result = 31 * result + (errorViewState?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SwiftlyFlyerScreenViewState(commonViewState=$commonViewState, commonScreenViewState=$commonScreenViewState, flyerDateHeadlineViewState=$flyerDateHeadlineViewState, imageContentViewState=$imageContentViewState, flyerType=$flyerType, errorViewState=$errorViewState)"
    }
}
