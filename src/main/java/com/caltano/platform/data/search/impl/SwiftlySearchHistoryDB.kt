package com.caltano.platform.data.search.impl

import app.cash.sqldelight.Transacter

/**
 * The swiftly_search_history.db database (SQLDelight generated).
 */
public interface SwiftlySearchHistoryDB : Transacter {
  public val searchHistoryQueries: SearchHistoryQueries
}
