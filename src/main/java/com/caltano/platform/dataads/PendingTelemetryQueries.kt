/*
 * Runs the SQL for a pendingTelemetry queue whose rows move between CHECKED_IN, CHECKED_OUT and
 * COMPLETED. A caller fetches CHECKED_IN rows of one event name and marks them CHECKED_OUT while
 * uploading. It then either completes them or checks them back in with retryCount raised, and
 * requeueCheckedOutTelemetries does the same for every leftover CHECKED_OUT row. In this class,
 * rows are removed only by the two delete calls. Every write notifies listeners on
 * pendingTelemetry, so live queries on that table re-run.
 */
package com.caltano.platform.dataads

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.driver.android.AndroidSqliteDriver

public class PendingTelemetryQueries(
  driver: AndroidSqliteDriver,
  public val pendingTelemetryAdapter: PendingTelemetry.Adapter,
) : TransacterImpl(driver) {
  /**
   * Returns a live query of at most limit CHECKED_IN rows of one event name, skipping ids in
   * exclusionIds. The mapper gets the columns in SELECT order, with payload decoded by the
   * adapter, and a NULL in any column fails on !!.
   */
  public fun <T : Any> fetchTelemetriesForCheckout(
    exclusionIds: Collection<String>,
    eventName: String,
    limit: Long,
    mapper: (
      impressionId: String,
      timeStamp: Long,
      tenantId: String,
      appInstallId: String,
      userId: String,
      eventName: String,
      payload: Map<String, String>,
    ) -> T,
  ): Query<T> = FetchTelemetriesForCheckoutQuery(exclusionIds, eventName, limit) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      pendingTelemetryAdapter.payloadAdapter.decode(cursor.getString(6)!!)
    )
  }

  public fun addTelemetry(
    impressionId: String,
    timeStamp: Long,
    tenantId: String,
    appInstallId: String,
    userId: String,
    eventName: String,
    payload: LinkedHashMap<String, String>,
  ) {
    // The insert sets neither state nor retryCount, so new rows take whatever the table gives
    // those columns. The fixed identifier lets the driver reuse the statement.
    driver.execute(-557340836, """
        |INSERT INTO pendingTelemetry(
        |    impressionId,
        |    timeStamp,
        |    tenantId,
        |    appInstallId,
        |    userId,
        |    eventName,
        |    payload
        |) VALUES (?,?,?,?,?,?,?)
        """.trimMargin(), 7) {
          bindString(0, impressionId)
          bindLong(1, timeStamp)
          bindString(2, tenantId)
          bindString(3, appInstallId)
          bindString(4, userId)
          bindString(5, eventName)
          // The payload map is stored as a string through the same adapter that
          // fetchTelemetriesForCheckout decodes with.
          bindString(6, pendingTelemetryAdapter.payloadAdapter.encode(payload))
        }
    // Listeners on pendingTelemetry, such as live count or fetch queries, are told to re-run.
    notifyQueries(-557340836) { emit ->
      emit("pendingTelemetry")
    }
  }

  /** Waiting events, the ones a checkout can take. */
  public fun countCheckedInTelemetries(): Query<Long> = Query(1617712617, arrayOf("pendingTelemetry"), driver,
      "PendingTelemetry.sq", "countCheckedInTelemetries",
      "SELECT COUNT(*) FROM pendingTelemetry WHERE state = 'CHECKED_IN'") { cursor -> cursor.getLong(0)!! }

  /** Returns the matching entries to the queue and counts the attempt. */
  public fun checkInTelemetries(impressionId: Collection<String>, eventName: String) {
    updateByIds("""
        |UPDATE pendingTelemetry
        |SET retryCount = retryCount + 1,
        |    state = 'CHECKED_IN'
        |WHERE impressionId IN """, impressionId, eventName, 1273640910)
  }

  /** Matching rows become COMPLETED with retryCount untouched. */
  public fun completeTelemetries(impressionId: Collection<String>, eventName: String) {
    updateByIds("""
        |UPDATE pendingTelemetry
        |SET state = 'COMPLETED'
        |WHERE impressionId IN """, impressionId, eventName, 2120869722)
  }

  /** Marks the fetched entries as taken by an upload. */
  public fun checkoutTelemetries(impressionId: Collection<String>, eventName: String) {
    updateByIds("""
        |UPDATE pendingTelemetry
        |SET state = 'CHECKED_OUT'
        |WHERE impressionId IN """, impressionId, eventName, 1455046036)
  }

  /** Entries an upload took and never finished go back to the queue, one attempt more. */
  public fun requeueCheckedOutTelemetries() {
    // No event name or id filter: every CHECKED_OUT row is returned to CHECKED_IN, whatever its
    // event.
    driver.execute(1929854111,
        "UPDATE pendingTelemetry\nSET retryCount = retryCount + 1,\n    state = 'CHECKED_IN'\nWHERE state = 'CHECKED_OUT'", 0)
    notifyQueries(1929854111) { emit -> emit("pendingTelemetry") }
  }

  public fun deleteTelemetriesWithRetryCount(retryCount: Long) {
    // Matches retryCount exactly: passing 3 deletes rows at 3 but keeps rows already at 4 or more.
    driver.execute(-206474820, "DELETE FROM pendingTelemetry\nWHERE retryCount = ?", 1) { bindLong(0, retryCount) }
    notifyQueries(-206474820) { emit -> emit("pendingTelemetry") }
  }

  public fun deleteTelemetriesOlderThan(timeStamp: Long) {
    // Deletes strictly older rows only: a row whose timeStamp equals the argument is kept.
    driver.execute(-792985208, "DELETE FROM pendingTelemetry\nWHERE timeStamp < ?", 1) { bindLong(0, timeStamp) }
    notifyQueries(-792985208) { emit -> emit("pendingTelemetry") }
  }

  // The statement is not cached (null identifier), because the IN list length varies with the
  // number of ids: ids bind first, eventName last.
  private fun updateByIds(update: String, impressionId: Collection<String>, eventName: String, identifier: Int) {
    // trimMargin runs on the joined string, so the caller's margin is stripped while the appended
    // clause stays on the IN line. With two ids the SQL ends IN (?, ?) AND eventName = ? and takes
    // three parameters.
    driver.execute(null, (update + createArguments(impressionId.size) + " AND eventName = ?\n        ").trimMargin(),
        impressionId.size + 1) {
      impressionId.forEachIndexed { index, id -> bindString(index, id) }
      bindString(impressionId.size, eventName)
    }
    // Unlike the statement, the notification uses the caller's fixed identifier.
    notifyQueries(identifier) { emit -> emit("pendingTelemetry") }
  }

  /**
   * Registers listeners on pendingTelemetry, so any notifyQueries from the write methods makes a
   * live copy re-run.
   */
  private inner class FetchTelemetriesForCheckoutQuery<out T : Any>(
    @JvmField
    public val exclusionIds: Collection<String>,
    @JvmField
    public val eventName: String,
    @JvmField
    public val limit: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("pendingTelemetry", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("pendingTelemetry", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(null, """
    |SELECT impressionId,
    |       timeStamp,
    |       tenantId,
    |       appInstallId,
    |       userId,
    |       eventName,
    |       payload FROM pendingTelemetry
    |WHERE state = 'CHECKED_IN' AND impressionId NOT IN ${createArguments(count =
    exclusionIds.size)} AND eventName = ?
    |LIMIT ?
    """.trimMargin(), mapper, 2 + exclusionIds.size) {
      // One counter numbers the parameters: with two exclusion ids they take 0 and 1, eventName
      // takes 2 and limit takes 3, matching the declared 2 + exclusionIds.size.
      var parameterIndex = 0
      exclusionIds.forEach { exclusionId ->
        bindString(parameterIndex++, exclusionId)
      }
      bindString(parameterIndex++, eventName)
      bindLong(parameterIndex++, limit)
    }

    override fun toString(): String = "PendingTelemetry.sq:fetchTelemetriesForCheckout"
  }
}
