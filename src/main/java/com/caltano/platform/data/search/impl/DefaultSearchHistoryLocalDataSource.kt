package com.caltano.platform.data.search.impl

/**
 * Holds the shared search history database and how many entries a user keeps.
 */
class DefaultSearchHistoryLocalDataSource(
    val db: SwiftlySharedSearchHistoryDB,
    val maxItems: Int = 10,
)
