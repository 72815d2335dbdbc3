package com.caltano.platform.feature.bannerlist.presentation.koin

import org.koin.core.qualifier.StringQualifier

/** The banner list's navigation router, and the set its features' resource providers join. */
val bannerListQualifier: StringQualifier = StringQualifier("bannerList")

/** The resource providers' set, as the manager's definition reads it: the one of [bannerListQualifier]. */
val bannerListResourceProviderQualifier: StringQualifier = bannerListQualifier

/** The resource providers' set, as the module declaring it names it: the one of [bannerListQualifier]. */
val bannerListMultibindingQualifier: StringQualifier = bannerListQualifier
