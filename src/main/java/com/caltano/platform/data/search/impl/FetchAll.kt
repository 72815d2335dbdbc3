/*
 * Holds one search-history row as read by the per-user fetch query.
 */
package com.caltano.platform.data.search.impl

public data class FetchAll(
  public val entryId: Int,
  public val query: String,
  public val timeStamp: Long,
)
