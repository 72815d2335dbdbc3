package com.caltano.platform.compose.bannerlist.navigation

import androidx.compose.foundation.lazy.LazyListIntervalContent
import com.caltano.platform.feature.bannerlist.presentation.BannerListViewState

class BannerListContentBuilder : (LazyListIntervalContent, BannerListViewState) -> Unit {
    override fun invoke(content: LazyListIntervalContent, state: BannerListViewState) {
        // The skeleton is always added first, so it sits above the navigation content in every
        // state.
        content.item {
            BannerListNavigationContentSkeleton()
        }

        content.item {
            BannerListNavigationContent(state)
        }
    }
}
