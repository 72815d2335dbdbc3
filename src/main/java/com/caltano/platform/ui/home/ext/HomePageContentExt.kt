/*
 * Resolves an ad's placementId to the AdPlacement entry whose name matches it exactly, and falls
 * back to HeroTop when none matches.
 */
package com.caltano.platform.ui.home.ext

import com.caltano.platform.feature.ads.ui.AdPlacement
import com.caltano.platform.feature.core.homepage.model.HomePageContent

fun HomePageContent.Ad.getAdPlacement(): AdPlacement =
    AdPlacement.entries.find { it.name == placementId } ?: AdPlacement.HeroTop
