package com.caltano.platform.presentation.ads.ext

import com.caltano.platform.domain.ads.models.SwiftlyAdActionType
import com.caltano.platform.presentation.ads.AdsArguments
import com.caltano.platform.ui.componentCore.AdActionType

/** The category the ads were requested for; preset ads and requests without one give "". */
fun AdsArguments.getCategoryId(): String = (this as? AdsArguments.Request)?.adCategoryId ?: ""

/** The view layer's action for an ad's action type. */
fun SwiftlyAdActionType.asAdsAction(): AdActionType = when (this) {
    SwiftlyAdActionType.NONE -> AdActionType.None
    SwiftlyAdActionType.NAVIGATE_URL -> AdActionType.NavigateUrl
    SwiftlyAdActionType.NAVIGATE_DEEP -> AdActionType.NavigateDeep
}
