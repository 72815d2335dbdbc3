package com.caltano.platform.domain.bannerlist

/** The banner list feature's interactor, over the banner list interactors bound into one set. */
class DefaultBannerListFeatureInteractor(
    internal val interactors: Set<Any?>,
)
