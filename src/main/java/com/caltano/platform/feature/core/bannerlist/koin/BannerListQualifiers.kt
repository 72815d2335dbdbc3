package com.caltano.platform.feature.core.bannerlist.koin

import org.koin.core.qualifier.StringQualifier

/** The set that the banner list interactors are bound into. */
val bannerListInteractorsQualifier: StringQualifier = StringQualifier("bannerListInteractors")
