package com.caltano.platform.feature.priretix.presentation.storesearch

import com.caltano.platform.framework.errors.Error

/**
 * Logs an attempt to search for stores when an error occurs. This function records the search attempt
 * on the view model.
 *
 * @param error The error that triggered the search attempt log. It provides details about why the search failed.
 */
internal suspend fun DefaultFulfillmentStoreSearchResultViewModel.logSearchAttemptOnError(
    error: Error,
) = logSearchAttempt()
