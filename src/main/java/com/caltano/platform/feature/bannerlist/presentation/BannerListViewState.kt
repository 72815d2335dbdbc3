/*
 * Wraps what the banner list screen renders: common view state, screen view state and an optional
 * featured vertical list. Equality, hashing and toString are written by hand over those three plus
 * the banners field, so two view states compare by value the way a data class would.
 */
package com.caltano.platform.feature.bannerlist.presentation

import com.caltano.platform.framework.mvi.CommonScreenViewState
import com.caltano.platform.framework.mvi.CommonViewState
import com.caltano.platform.framework.mvi.ScreenViewState
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListViewState

class BannerListViewState(
    override val commonViewState: CommonViewState,
    override val commonScreenViewState: CommonScreenViewState,
    val verticalListViewState: SwiftlyVerticalListViewState.Featured?
) : ScreenViewState<BannerListViewState>
{
    /**
     * Not a constructor parameter: every instance gets an empty list, so this field never makes
     * two view states unequal.
     */
    val banners : List<Any> = listOf()
    override fun hashCode(): Int
    {
        var result = commonViewState.hashCode()
        result = 31 * result + commonScreenViewState.hashCode()
        result = 31 * result + banners.hashCode()
        // A null list contributes 0, which keeps hashCode consistent with equals, where two null
        // lists count as equal.
        result = 31 * result + (verticalListViewState?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean
    {
        if(this === other)
        {
            return true
        }
        else if(other !is BannerListViewState)
        {
            return false
        }

        if(commonViewState != other.commonViewState)
        {
            return false
        }
        else if(commonScreenViewState != other.commonScreenViewState)
        {
            return false
        }
        else if(banners != other.banners)
        {
            return false
        }
        else if(verticalListViewState != other.verticalListViewState)
        {
            return false
        }


        return true
    }

    override fun toString(): String
    {
        return """BannerListViewState(commonViewState=${commonViewState}, commonScreenViewState=${commonScreenViewState}, banners=${banners}, verticalListViewState=${verticalListViewState})"""
    }
}
