package com.caltano.platform.feature.deals.domain.impl

/** The deals screens' way to the deals; they fetch through the repository's fetchers. */
internal class DefaultDealsInteractor(val repository: DefaultDealsRepository)
