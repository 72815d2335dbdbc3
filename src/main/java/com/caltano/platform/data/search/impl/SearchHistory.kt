package com.caltano.platform.data.search.impl

import app.cash.sqldelight.ColumnAdapter

/**
 * A row of the SearchHistory table (SQLDelight generated).
 */
public data class SearchHistory(
  public val entryId: Int,
  public val query: String,
  public val timeStamp: Long,
  public val userId: String,
) {
  public class Adapter(
    public val entryIdAdapter: ColumnAdapter<Int, Long>,
  )
}
