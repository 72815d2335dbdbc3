package com.caltano.platform.compose.bannerlist.navigation

import androidx.compose.foundation.lazy.LazyListIntervalContent
import com.caltano.platform.feature.bannerlist.presentation.BannerListViewState

class BannerListContentBuilder : (LazyListIntervalContent, BannerListViewState) -> Unit {
    override fun invoke(content: LazyListIntervalContent, state: BannerListViewState) {
        // The skeleton is added first, above the navigation content, only while the list loads.
        if (state.verticalListViewState?.isSkeleton == true) {
            content.item {
                BannerListNavigationContentSkeleton()
            }
        }

        content.item {
            BannerListNavigationContent(state)
        }
    }
}
