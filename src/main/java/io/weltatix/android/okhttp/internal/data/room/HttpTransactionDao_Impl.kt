/*
 * Stores and reads captured HTTP transactions in the `transactions` table of a Room database, with
 * every query written out by hand against the column names. Writes (insert, update, the two
 * deletes) are suspend functions that run through CoroutinesRoom inside a database transaction, so
 * a failure rolls the change back. Reads come in two kinds: getAll is a one-shot suspend query,
 * while getSortedTuples, getFilteredTuples and getById return LiveData from the invalidation
 * tracker that re-runs its query whenever the `transactions` table changes. The list queries
 * return the lighter HttpTransactionTuple with twelve columns, and the full-row paths use
 * HttpTransaction with all 28. The insert adapter, the update adapter and the row readers must all
 * list columns in the same order as the HttpTransaction constructor.
 */
package io.weltatix.android.okhttp.internal.data.room

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomTrackingLiveData
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import io.weltatix.android.okhttp.internal.data.entity.HttpTransaction
import io.weltatix.android.okhttp.internal.data.entity.HttpTransactionTuple
import java.util.concurrent.Callable

/**
 * Data access object for the `transactions` table. All statements and queries are tied to the one
 * database instance passed in, and its four statement objects are built once in init and reused by
 * every call.
 */
public class HttpTransactionDao_Impl(
  public val __db: RQInterceptorDatabase_Impl,
) {
  /**
   * Builds and binds the single-row INSERT; insert() is its only user, and it returns the new row
   * id.
   */
  public val __insertionAdapterOfHttpTransaction: EntityInsertionAdapter<HttpTransaction>

  /**
   * Builds and binds the UPDATE keyed on id; update() uses it and gets back the number of rows
   * changed.
   */
  public val __updateAdapterOfHttpTransaction: EntityDeletionOrUpdateAdapter<HttpTransaction>

  /**
   * Reusable DELETE with one timestamp parameter. A SharedSQLiteStatement hands out one compiled
   * statement that must be acquired and released around each use.
   */
  public val __preparedStmtOfDeleteBefore: SharedSQLiteStatement

  /**
   * Reusable DELETE with no WHERE clause; it empties the whole table.
   */
  public val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * All four statement objects are created here against __db, before any DAO method can run, which
   * is why the vals can be non-null and assigned only once.
   */
  init {
    // The insert adapter's bind must fill positions in exactly the order of the column list below;
    // a column added to HttpTransaction needs a new name here, a new placeholder and a new bind
    // call, or values land in the wrong columns.
    this.__insertionAdapterOfHttpTransaction = object : EntityInsertionAdapter<HttpTransaction>(__db) {
      // nullif(?, 0) turns an id of 0 into NULL, so a new object with id 0 does not store 0 but
      // lets SQLite pick the row id when `id` is an integer primary key; an id of 42 is stored as
      // 42. OR ABORT makes a conflict, such as an id that already exists, throw instead of
      // replacing the row.
      public override fun createQuery(): String =
          "INSERT OR ABORT INTO `transactions` (`id`,`requestDate`,`responseDate`,`tookMs`,`protocol`,`method`,`url`,`host`,`path`,`scheme`,`responseTlsVersion`,`responseCipherSuite`,`requestPayloadSize`,`requestContentType`,`requestHeaders`,`requestHeadersSize`,`requestBody`,`isRequestBodyEncoded`,`responseCode`,`responseMessage`,`error`,`responsePayloadSize`,`responseContentType`,`responseHeaders`,`responseHeadersSize`,`responseBody`,`isResponseBodyEncoded`,`responseImageData`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the 28 placeholders, 1 to 28, in column order. Each nullable field binds SQL NULL
      // when it is null, and otherwise binds its value with the matching type: Long for dates,
      // sizes and durations, String for text, and a blob for image bytes.
      public override fun bind(statement: SupportSQLiteStatement, `value`: HttpTransaction) {
        // The id is bound without a null check because it is a non-null Long; the nullif in the
        // SQL handles the 0 case.
        statement.bindLong(1, value.id)
        if (value.requestDate == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, value.requestDate!!)
        }
        if (value.responseDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, value.responseDate!!)
        }
        if (value.tookMs == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, value.tookMs!!)
        }
        if (value.protocol == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, value.protocol!!)
        }
        if (value.method == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.method!!)
        }
        if (value.url == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, value.url!!)
        }
        if (value.host == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, value.host!!)
        }
        if (value.path == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, value.path!!)
        }
        if (value.scheme == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, value.scheme!!)
        }
        if (value.responseTlsVersion == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, value.responseTlsVersion!!)
        }
        if (value.responseCipherSuite == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, value.responseCipherSuite!!)
        }
        if (value.requestPayloadSize == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, value.requestPayloadSize!!)
        }
        if (value.requestContentType == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, value.requestContentType!!)
        }
        if (value.requestHeaders == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, value.requestHeaders!!)
        }
        if (value.requestHeadersSize == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, value.requestHeadersSize!!)
        }
        if (value.requestBody == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, value.requestBody!!)
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0. The readers below map any non-zero value back to true.
        val _tmp: Int = if (value.isRequestBodyEncoded) 1 else 0
        statement.bindLong(18, _tmp.toLong())
        if (value.responseCode == null) {
          statement.bindNull(19)
        } else {
          // responseCode is an Int on the entity but bound as a Long, the only integer bind the
          // statement offers; readers get it back with getInt.
          statement.bindLong(19, value.responseCode!!.toLong())
        }
        if (value.responseMessage == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, value.responseMessage!!)
        }
        if (value.error == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, value.error!!)
        }
        if (value.responsePayloadSize == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, value.responsePayloadSize!!)
        }
        if (value.responseContentType == null) {
          statement.bindNull(23)
        } else {
          statement.bindString(23, value.responseContentType!!)
        }
        if (value.responseHeaders == null) {
          statement.bindNull(24)
        } else {
          statement.bindString(24, value.responseHeaders!!)
        }
        if (value.responseHeadersSize == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, value.responseHeadersSize!!)
        }
        if (value.responseBody == null) {
          statement.bindNull(26)
        } else {
          statement.bindString(26, value.responseBody!!)
        }
        val _tmp_1: Int = if (value.isResponseBodyEncoded) 1 else 0
        statement.bindLong(27, _tmp_1.toLong())
        // The image column is the only blob; a null array binds NULL, and otherwise the raw bytes
        // are stored as they are.
        if (value.responseImageData == null) {
          statement.bindNull(28)
        } else {
          statement.bindBlob(28, value.responseImageData!!)
        }
      }
    }
    // The update adapter binds the same 28 fields in the same order as insert, plus the id again
    // for the WHERE clause, so the two bind methods must be kept in step.
    this.__updateAdapterOfHttpTransaction = object : EntityDeletionOrUpdateAdapter<HttpTransaction>(__db) {
      // The WHERE matches on id, so the row to change is found by the entity's id; an id with no
      // row updates nothing. The SET also writes `id` with the same value, so the key does not
      // change. OR REPLACE means that if any other uniqueness constraint clashes with the new
      // values, the clashing row is deleted instead of the update failing.
      public override fun createQuery(): String =
          "UPDATE OR REPLACE `transactions` SET `id` = ?,`requestDate` = ?,`responseDate` = ?,`tookMs` = ?,`protocol` = ?,`method` = ?,`url` = ?,`host` = ?,`path` = ?,`scheme` = ?,`responseTlsVersion` = ?,`responseCipherSuite` = ?,`requestPayloadSize` = ?,`requestContentType` = ?,`requestHeaders` = ?,`requestHeadersSize` = ?,`requestBody` = ?,`isRequestBodyEncoded` = ?,`responseCode` = ?,`responseMessage` = ?,`error` = ?,`responsePayloadSize` = ?,`responseContentType` = ?,`responseHeaders` = ?,`responseHeadersSize` = ?,`responseBody` = ?,`isResponseBodyEncoded` = ?,`responseImageData` = ? WHERE `id` = ?"

      // Positions 1 to 28 carry the new column values with the same null handling as insert;
      // position 29 is the WHERE id.
      public override fun bind(statement: SupportSQLiteStatement, `value`: HttpTransaction) {
        // This first id fills `id` = ? in the SET list; it has no nullif, so a 0 here is written
        // as 0.
        statement.bindLong(1, value.id)
        if (value.requestDate == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, value.requestDate!!)
        }
        if (value.responseDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, value.responseDate!!)
        }
        if (value.tookMs == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, value.tookMs!!)
        }
        if (value.protocol == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, value.protocol!!)
        }
        if (value.method == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.method!!)
        }
        if (value.url == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, value.url!!)
        }
        if (value.host == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, value.host!!)
        }
        if (value.path == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, value.path!!)
        }
        if (value.scheme == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, value.scheme!!)
        }
        if (value.responseTlsVersion == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, value.responseTlsVersion!!)
        }
        if (value.responseCipherSuite == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, value.responseCipherSuite!!)
        }
        if (value.requestPayloadSize == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, value.requestPayloadSize!!)
        }
        if (value.requestContentType == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, value.requestContentType!!)
        }
        if (value.requestHeaders == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, value.requestHeaders!!)
        }
        if (value.requestHeadersSize == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, value.requestHeadersSize!!)
        }
        if (value.requestBody == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, value.requestBody!!)
        }
        val _tmp: Int = if (value.isRequestBodyEncoded) 1 else 0
        statement.bindLong(18, _tmp.toLong())
        if (value.responseCode == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, value.responseCode!!.toLong())
        }
        if (value.responseMessage == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, value.responseMessage!!)
        }
        if (value.error == null) {
          statement.bindNull(21)
        } else {
          statement.bindString(21, value.error!!)
        }
        if (value.responsePayloadSize == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, value.responsePayloadSize!!)
        }
        if (value.responseContentType == null) {
          statement.bindNull(23)
        } else {
          statement.bindString(23, value.responseContentType!!)
        }
        if (value.responseHeaders == null) {
          statement.bindNull(24)
        } else {
          statement.bindString(24, value.responseHeaders!!)
        }
        if (value.responseHeadersSize == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, value.responseHeadersSize!!)
        }
        if (value.responseBody == null) {
          statement.bindNull(26)
        } else {
          statement.bindString(26, value.responseBody!!)
        }
        val _tmp_1: Int = if (value.isResponseBodyEncoded) 1 else 0
        statement.bindLong(27, _tmp_1.toLong())
        if (value.responseImageData == null) {
          statement.bindNull(28)
        } else {
          statement.bindBlob(28, value.responseImageData!!)
        }
        // The 29th placeholder is the WHERE id. It must be the same id as position 1, or the
        // statement would move a row to another key.
        statement.bindLong(29, value.id)
      }
    }
    // The comparison is strict, and SQL treats NULL < x as unknown. With a cutoff of 1000, a row
    // dated 999 is deleted, while rows dated 1000 or with a NULL requestDate are kept.
    this.__preparedStmtOfDeleteBefore = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "DELETE FROM transactions WHERE requestDate < ?"
    }
    // No parameters, so acquire can hand it out without any binding.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM transactions"
    }
  }

  /**
   * Runs on Room's coroutine path with inTransaction = true and suspends until the insert is done.
   * It returns the row id reported for the new row; with the nullif rule, an entity with id 0 gets
   * a fresh id, which the caller must read from this result because the object passed in is not
   * changed.
   */
  public suspend fun insert(transaction: HttpTransaction): Long = CoroutinesRoom.execute(__db, true, object : Callable<Long> {
    public override fun call(): Long {
      // The explicit transaction makes the insert all-or-nothing: if insertAndReturnId throws, for
      // example on an ABORT conflict, setTransactionSuccessful is skipped and endTransaction rolls
      // back.
      __db.beginTransaction()
      try {
        val _result: Long = __insertionAdapterOfHttpTransaction.insertAndReturnId(transaction)
        // Marks success only after the insert returned; endTransaction commits only when this was
        // reached.
        __db.setTransactionSuccessful()
        return _result
      } finally {
        // Runs on both success and failure so the transaction is always closed; leaving it open
        // would block later writes on this database.
        __db.endTransaction()
      }
    }
  })

  /**
   * Suspends until the update finishes and returns the affected row count: 1 when a row with the
   * entity's id existed, 0 when none did. A 0 result is not an error, so callers that need the row
   * to exist must check it.
   */
  public suspend fun update(transaction: HttpTransaction): Int = CoroutinesRoom.execute(__db, true, object : Callable<Int> {
    public override fun call(): Int {
      __db.beginTransaction()
      try {
        // handle binds the entity through the update adapter's bind and runs the statement inside
        // the surrounding transaction.
        val _result: Int = __updateAdapterOfHttpTransaction.handle(transaction)
        __db.setTransactionSuccessful()
        return _result
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Removes every row whose requestDate is strictly less than timestamp, inside one transaction.
   * Rows with a NULL requestDate are never removed by it. The unit of timestamp must match what
   * was stored in requestDate, since the code compares them as plain longs.
   */
  public suspend fun deleteBefore(timestamp: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // acquire hands back the shared compiled statement. It must be paired with release in the
      // outer finally so the next caller can reuse it.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteBefore.acquire()
      var _argIndex: Int = 1
      // Binding happens before the transaction opens and outside the try; the statement already
      // belongs to this call, so release still runs through the outer finally if anything later
      // throws.
      _stmt.bindLong(_argIndex, timestamp)
      // Nested try blocks keep two cleanups apart: the inner finally ends the transaction, and the
      // outer finally returns the statement, in that order, even when the delete throws.
      try {
        __db.beginTransaction()
        try {
          // executeUpdateDelete returns the number of deleted rows, but this method drops it and
          // returns Unit.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Returning the statement lets the next deleteBefore reuse it instead of compiling the SQL
        // again.
        __preparedStmtOfDeleteBefore.release(_stmt)
      }
    }
  })

  /**
   * Empties the transactions table in one transaction, with the same acquire, delete, end and
   * release order as deleteBefore. Any live query built on `transactions` is invalidated
   * afterwards and re-runs, yielding an empty list or null.
   */
  public suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // No arguments to bind, so the statement goes straight into the try that guarantees its
      // release.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  /**
   * Returns an observable list of summary rows, newest first. The query does not run here: the
   * invalidation tracker runs the callable when the LiveData becomes active and again whenever
   * `transactions` changes while it is observed.
   */
  public fun getSortedTuples(): RoomTrackingLiveData<List<HttpTransactionTuple>> {
    // DESC on requestDate puts the newest first; SQLite orders NULL below every value, so rows
    // with no requestDate come last. Only the twelve columns HttpTransactionTuple needs are
    // selected, leaving out headers, bodies and image bytes.
    val _sql: String = "SELECT id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, requestPayloadSize, responsePayloadSize, error FROM transactions ORDER BY requestDate DESC"
    // The query object is acquired once and reused for every re-run of the callable, which is why
    // it is released in finalize rather than after each run.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The table name array tells the tracker which table to watch; false means each run is not
    // wrapped in a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("transactions"), false, object : Callable<List<HttpTransactionTuple>?> {
      public override fun call(): List<HttpTransactionTuple> {
        // Each run opens a new cursor over the same query object; the final null means no
        // cancellation signal.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once per run; getColumnIndexOrThrow throws if
          // the select list and these names drift apart.
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRequestDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "requestDate")
          val _cursorIndexOfTookMs: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tookMs")
          val _cursorIndexOfProtocol: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol")
          val _cursorIndexOfMethod: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "method")
          val _cursorIndexOfHost: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "host")
          val _cursorIndexOfPath: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "path")
          val _cursorIndexOfScheme: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme")
          val _cursorIndexOfResponseCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responseCode")
          val _cursorIndexOfRequestPayloadSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "requestPayloadSize")
          val _cursorIndexOfResponsePayloadSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responsePayloadSize")
          val _cursorIndexOfError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "error")
          // The cursor's row count is used only as the list's starting capacity; an empty table
          // gives an empty list, not null.
          val _result: MutableList<HttpTransactionTuple> = ArrayList<HttpTransactionTuple>(_cursor.getCount())
          // Each step reads one row into a tuple in the constructor's argument order, so the
          // output follows the ORDER BY.
          while (_cursor.moveToNext()) {
            val _item: HttpTransactionTuple
            val _tmpId: Long
            // id is read without an isNull check because the tuple takes a non-null Long.
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            // The isNull check is needed because getLong on a NULL cell returns 0, which would
            // make a missing date look like a real value of 0.
            val _tmpRequestDate: Long?
            if (_cursor.isNull(_cursorIndexOfRequestDate)) {
              _tmpRequestDate = null
            } else {
              _tmpRequestDate = _cursor.getLong(_cursorIndexOfRequestDate)
            }
            val _tmpTookMs: Long?
            if (_cursor.isNull(_cursorIndexOfTookMs)) {
              _tmpTookMs = null
            } else {
              _tmpTookMs = _cursor.getLong(_cursorIndexOfTookMs)
            }
            val _tmpProtocol: String?
            if (_cursor.isNull(_cursorIndexOfProtocol)) {
              _tmpProtocol = null
            } else {
              _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol)
            }
            val _tmpMethod: String?
            if (_cursor.isNull(_cursorIndexOfMethod)) {
              _tmpMethod = null
            } else {
              _tmpMethod = _cursor.getString(_cursorIndexOfMethod)
            }
            val _tmpHost: String?
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost)
            }
            val _tmpPath: String?
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath)
            }
            val _tmpScheme: String?
            if (_cursor.isNull(_cursorIndexOfScheme)) {
              _tmpScheme = null
            } else {
              _tmpScheme = _cursor.getString(_cursorIndexOfScheme)
            }
            // responseCode is read with getInt to match the tuple's Int field; a NULL code, such
            // as a transaction with no response stored, stays null.
            val _tmpResponseCode: Int?
            if (_cursor.isNull(_cursorIndexOfResponseCode)) {
              _tmpResponseCode = null
            } else {
              _tmpResponseCode = _cursor.getInt(_cursorIndexOfResponseCode)
            }
            val _tmpRequestPayloadSize: Long?
            if (_cursor.isNull(_cursorIndexOfRequestPayloadSize)) {
              _tmpRequestPayloadSize = null
            } else {
              _tmpRequestPayloadSize = _cursor.getLong(_cursorIndexOfRequestPayloadSize)
            }
            val _tmpResponsePayloadSize: Long?
            if (_cursor.isNull(_cursorIndexOfResponsePayloadSize)) {
              _tmpResponsePayloadSize = null
            } else {
              _tmpResponsePayloadSize = _cursor.getLong(_cursorIndexOfResponsePayloadSize)
            }
            val _tmpError: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError)
            }
            // The argument order must match HttpTransactionTuple's constructor; a swapped pair of
            // same-type fields, such as the two payload sizes, would still compile and silently
            // mix values.
            _item = HttpTransactionTuple(_tmpId,_tmpRequestDate,_tmpTookMs,_tmpProtocol,_tmpMethod,_tmpHost,_tmpPath,_tmpScheme,_tmpResponseCode,_tmpRequestPayloadSize,_tmpResponsePayloadSize,_tmpError)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed on every run, even when reading throws, but the query object
          // stays open for the next run.
          _cursor.close()
        }
      }

      // Returns the shared query object when the callable is garbage collected, because the
      // LiveData may re-run the query at any time until then.
      protected fun finalize() {
        _statement.release()
      }
    }) as RoomTrackingLiveData<List<HttpTransactionTuple>>
  }

  /**
   * Same summary list and live updates as getSortedTuples, filtered by two SQL LIKE patterns. The
   * caller supplies the wildcards: "%" matches any non-null value, and "5%" on the response code
   * matches 500 and 503 but not 404.
   */
  public fun getFilteredTuples(responseCodePattern: String?, pathPattern: String?): RoomTrackingLiveData<List<HttpTransactionTuple>> {
    // responseCode is an integer column, and LIKE compares its text form. Rows whose responseCode
    // or path is NULL never match, even with "%", because NULL LIKE anything is not true. SQLite's
    // LIKE ignores case for ASCII letters by default, which matters for paths.
    val _sql: String = "SELECT id, requestDate, tookMs, protocol, method, host, path, scheme, responseCode, requestPayloadSize, responsePayloadSize, error FROM transactions WHERE responseCode LIKE ? AND path LIKE ? ORDER BY requestDate DESC"
    // Two parameters are set here once; every re-run of the LiveData uses these same patterns, so
    // new filters need a new call.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    // A null pattern binds SQL NULL, and `x LIKE NULL` is never true, so a null for either
    // argument makes the result empty rather than unfiltered.
    if (responseCodePattern == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, responseCodePattern)
    }
    // Position 2 is the path pattern, matching the order of the two placeholders in the WHERE
    // clause.
    _argIndex = 2
    if (pathPattern == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, pathPattern)
    }
    // Watches the whole table, so any write to `transactions`, matching the filter or not, re-runs
    // this query.
    return __db.invalidationTracker.createLiveData(arrayOf("transactions"), false, object : Callable<List<HttpTransactionTuple>?> {
      public override fun call(): List<HttpTransactionTuple> {
        // Runs the query with both patterns already bound; the row reading below is the same as in
        // getSortedTuples and must stay in step with it.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRequestDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "requestDate")
          val _cursorIndexOfTookMs: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tookMs")
          val _cursorIndexOfProtocol: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol")
          val _cursorIndexOfMethod: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "method")
          val _cursorIndexOfHost: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "host")
          val _cursorIndexOfPath: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "path")
          val _cursorIndexOfScheme: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme")
          val _cursorIndexOfResponseCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responseCode")
          val _cursorIndexOfRequestPayloadSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "requestPayloadSize")
          val _cursorIndexOfResponsePayloadSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responsePayloadSize")
          val _cursorIndexOfError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "error")
          // With no matching rows the list is empty, not null.
          val _result: MutableList<HttpTransactionTuple> = ArrayList<HttpTransactionTuple>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: HttpTransactionTuple
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpRequestDate: Long?
            if (_cursor.isNull(_cursorIndexOfRequestDate)) {
              _tmpRequestDate = null
            } else {
              _tmpRequestDate = _cursor.getLong(_cursorIndexOfRequestDate)
            }
            val _tmpTookMs: Long?
            if (_cursor.isNull(_cursorIndexOfTookMs)) {
              _tmpTookMs = null
            } else {
              _tmpTookMs = _cursor.getLong(_cursorIndexOfTookMs)
            }
            val _tmpProtocol: String?
            if (_cursor.isNull(_cursorIndexOfProtocol)) {
              _tmpProtocol = null
            } else {
              _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol)
            }
            val _tmpMethod: String?
            if (_cursor.isNull(_cursorIndexOfMethod)) {
              _tmpMethod = null
            } else {
              _tmpMethod = _cursor.getString(_cursorIndexOfMethod)
            }
            val _tmpHost: String?
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost)
            }
            val _tmpPath: String?
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath)
            }
            val _tmpScheme: String?
            if (_cursor.isNull(_cursorIndexOfScheme)) {
              _tmpScheme = null
            } else {
              _tmpScheme = _cursor.getString(_cursorIndexOfScheme)
            }
            val _tmpResponseCode: Int?
            if (_cursor.isNull(_cursorIndexOfResponseCode)) {
              _tmpResponseCode = null
            } else {
              _tmpResponseCode = _cursor.getInt(_cursorIndexOfResponseCode)
            }
            val _tmpRequestPayloadSize: Long?
            if (_cursor.isNull(_cursorIndexOfRequestPayloadSize)) {
              _tmpRequestPayloadSize = null
            } else {
              _tmpRequestPayloadSize = _cursor.getLong(_cursorIndexOfRequestPayloadSize)
            }
            val _tmpResponsePayloadSize: Long?
            if (_cursor.isNull(_cursorIndexOfResponsePayloadSize)) {
              _tmpResponsePayloadSize = null
            } else {
              _tmpResponsePayloadSize = _cursor.getLong(_cursorIndexOfResponsePayloadSize)
            }
            val _tmpError: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError)
            }
            _item = HttpTransactionTuple(_tmpId,_tmpRequestDate,_tmpTookMs,_tmpProtocol,_tmpMethod,_tmpHost,_tmpPath,_tmpScheme,_tmpResponseCode,_tmpRequestPayloadSize,_tmpResponsePayloadSize,_tmpError)
            _result.add(_item)
          }
          // The result list is new on each run, so the LiveData sees a new object each time the
          // table changes.
          return _result
        } finally {
          _cursor.close()
        }
      }

      // As in getSortedTuples, the bound query is kept until the callable is collected, since the
      // LiveData can re-run it.
      protected fun finalize() {
        _statement.release()
      }
    }) as RoomTrackingLiveData<List<HttpTransactionTuple>>
  }

  /**
   * Suspends and returns every stored transaction with all 28 columns, in no guaranteed order
   * since there is no ORDER BY. Each element carries full headers, bodies and image bytes, so
   * memory grows with the table.
   */
  public suspend fun getAll(): List<HttpTransaction> {
    // SELECT * relies on the table's columns having the names looked up below; a missing column
    // fails in getColumnIndexOrThrow.
    val _sql: String = "SELECT * FROM transactions"
    // This query runs only once, so it is released in the finally below rather than in a
    // finalizer.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The signal is handed to CoroutinesRoom.execute together with the callable.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // false means the read does not open a transaction of its own.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<HttpTransaction>?> {
      public override fun call(): List<HttpTransaction> {
        // The cursor is opened inside the callable, so it runs on Room's executor rather than the
        // caller's thread.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRequestDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "requestDate")
          val _cursorIndexOfResponseDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDate")
          val _cursorIndexOfTookMs: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tookMs")
          val _cursorIndexOfProtocol: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol")
          val _cursorIndexOfMethod: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "method")
          val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfHost: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "host")
          val _cursorIndexOfPath: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "path")
          val _cursorIndexOfScheme: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme")
          val _cursorIndexOfResponseTlsVersion: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responseTlsVersion")
          val _cursorIndexOfResponseCipherSuite: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responseCipherSuite")
          val _cursorIndexOfRequestPayloadSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "requestPayloadSize")
          val _cursorIndexOfRequestContentType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "requestContentType")
          val _cursorIndexOfRequestHeaders: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "requestHeaders")
          val _cursorIndexOfRequestHeadersSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "requestHeadersSize")
          val _cursorIndexOfRequestBody: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBody")
          val _cursorIndexOfIsRequestBodyEncoded: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequestBodyEncoded")
          val _cursorIndexOfResponseCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responseCode")
          val _cursorIndexOfResponseMessage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responseMessage")
          val _cursorIndexOfError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "error")
          val _cursorIndexOfResponsePayloadSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responsePayloadSize")
          val _cursorIndexOfResponseContentType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responseContentType")
          val _cursorIndexOfResponseHeaders: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responseHeaders")
          val _cursorIndexOfResponseHeadersSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responseHeadersSize")
          val _cursorIndexOfResponseBody: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responseBody")
          val _cursorIndexOfIsResponseBodyEncoded: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isResponseBodyEncoded")
          val _cursorIndexOfResponseImageData: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responseImageData")
          // Capacity comes from the row count; an empty table returns an empty list.
          val _result: MutableList<HttpTransaction> = ArrayList<HttpTransaction>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: HttpTransaction
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpRequestDate: Long?
            if (_cursor.isNull(_cursorIndexOfRequestDate)) {
              _tmpRequestDate = null
            } else {
              _tmpRequestDate = _cursor.getLong(_cursorIndexOfRequestDate)
            }
            val _tmpResponseDate: Long?
            if (_cursor.isNull(_cursorIndexOfResponseDate)) {
              _tmpResponseDate = null
            } else {
              _tmpResponseDate = _cursor.getLong(_cursorIndexOfResponseDate)
            }
            val _tmpTookMs: Long?
            if (_cursor.isNull(_cursorIndexOfTookMs)) {
              _tmpTookMs = null
            } else {
              _tmpTookMs = _cursor.getLong(_cursorIndexOfTookMs)
            }
            val _tmpProtocol: String?
            if (_cursor.isNull(_cursorIndexOfProtocol)) {
              _tmpProtocol = null
            } else {
              _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol)
            }
            val _tmpMethod: String?
            if (_cursor.isNull(_cursorIndexOfMethod)) {
              _tmpMethod = null
            } else {
              _tmpMethod = _cursor.getString(_cursorIndexOfMethod)
            }
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpHost: String?
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost)
            }
            val _tmpPath: String?
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath)
            }
            val _tmpScheme: String?
            if (_cursor.isNull(_cursorIndexOfScheme)) {
              _tmpScheme = null
            } else {
              _tmpScheme = _cursor.getString(_cursorIndexOfScheme)
            }
            val _tmpResponseTlsVersion: String?
            if (_cursor.isNull(_cursorIndexOfResponseTlsVersion)) {
              _tmpResponseTlsVersion = null
            } else {
              _tmpResponseTlsVersion = _cursor.getString(_cursorIndexOfResponseTlsVersion)
            }
            val _tmpResponseCipherSuite: String?
            if (_cursor.isNull(_cursorIndexOfResponseCipherSuite)) {
              _tmpResponseCipherSuite = null
            } else {
              _tmpResponseCipherSuite = _cursor.getString(_cursorIndexOfResponseCipherSuite)
            }
            val _tmpRequestPayloadSize: Long?
            if (_cursor.isNull(_cursorIndexOfRequestPayloadSize)) {
              _tmpRequestPayloadSize = null
            } else {
              _tmpRequestPayloadSize = _cursor.getLong(_cursorIndexOfRequestPayloadSize)
            }
            val _tmpRequestContentType: String?
            if (_cursor.isNull(_cursorIndexOfRequestContentType)) {
              _tmpRequestContentType = null
            } else {
              _tmpRequestContentType = _cursor.getString(_cursorIndexOfRequestContentType)
            }
            val _tmpRequestHeaders: String?
            if (_cursor.isNull(_cursorIndexOfRequestHeaders)) {
              _tmpRequestHeaders = null
            } else {
              _tmpRequestHeaders = _cursor.getString(_cursorIndexOfRequestHeaders)
            }
            val _tmpRequestHeadersSize: Long?
            if (_cursor.isNull(_cursorIndexOfRequestHeadersSize)) {
              _tmpRequestHeadersSize = null
            } else {
              _tmpRequestHeadersSize = _cursor.getLong(_cursorIndexOfRequestHeadersSize)
            }
            val _tmpRequestBody: String?
            if (_cursor.isNull(_cursorIndexOfRequestBody)) {
              _tmpRequestBody = null
            } else {
              _tmpRequestBody = _cursor.getString(_cursorIndexOfRequestBody)
            }
            // Any non-zero integer in the flag column reads back as true, and 0 as false. A NULL
            // cell here would read as 0 through getInt and become false, since there is no isNull
            // check for this non-null Boolean.
            val _tmpIsRequestBodyEncoded: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsRequestBodyEncoded)
            _tmpIsRequestBodyEncoded = _tmp != 0
            val _tmpResponseCode: Int?
            if (_cursor.isNull(_cursorIndexOfResponseCode)) {
              _tmpResponseCode = null
            } else {
              _tmpResponseCode = _cursor.getInt(_cursorIndexOfResponseCode)
            }
            val _tmpResponseMessage: String?
            if (_cursor.isNull(_cursorIndexOfResponseMessage)) {
              _tmpResponseMessage = null
            } else {
              _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage)
            }
            val _tmpError: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError)
            }
            val _tmpResponsePayloadSize: Long?
            if (_cursor.isNull(_cursorIndexOfResponsePayloadSize)) {
              _tmpResponsePayloadSize = null
            } else {
              _tmpResponsePayloadSize = _cursor.getLong(_cursorIndexOfResponsePayloadSize)
            }
            val _tmpResponseContentType: String?
            if (_cursor.isNull(_cursorIndexOfResponseContentType)) {
              _tmpResponseContentType = null
            } else {
              _tmpResponseContentType = _cursor.getString(_cursorIndexOfResponseContentType)
            }
            val _tmpResponseHeaders: String?
            if (_cursor.isNull(_cursorIndexOfResponseHeaders)) {
              _tmpResponseHeaders = null
            } else {
              _tmpResponseHeaders = _cursor.getString(_cursorIndexOfResponseHeaders)
            }
            val _tmpResponseHeadersSize: Long?
            if (_cursor.isNull(_cursorIndexOfResponseHeadersSize)) {
              _tmpResponseHeadersSize = null
            } else {
              _tmpResponseHeadersSize = _cursor.getLong(_cursorIndexOfResponseHeadersSize)
            }
            val _tmpResponseBody: String?
            if (_cursor.isNull(_cursorIndexOfResponseBody)) {
              _tmpResponseBody = null
            } else {
              _tmpResponseBody = _cursor.getString(_cursorIndexOfResponseBody)
            }
            val _tmpIsResponseBodyEncoded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsResponseBodyEncoded)
            _tmpIsResponseBodyEncoded = _tmp_1 != 0
            // The image bytes come back as a new array from the cursor, or null when the cell is
            // NULL.
            val _tmpResponseImageData: ByteArray?
            if (_cursor.isNull(_cursorIndexOfResponseImageData)) {
              _tmpResponseImageData = null
            } else {
              _tmpResponseImageData = _cursor.getBlob(_cursorIndexOfResponseImageData)
            }
            // The 28 arguments follow HttpTransaction's constructor order, the same order the
            // insert and update adapters bind; reordering one without the others corrupts data on
            // the round trip.
            _item = HttpTransaction(_tmpId,_tmpRequestDate,_tmpResponseDate,_tmpTookMs,_tmpProtocol,_tmpMethod,_tmpUrl,_tmpHost,_tmpPath,_tmpScheme,_tmpResponseTlsVersion,_tmpResponseCipherSuite,_tmpRequestPayloadSize,_tmpRequestContentType,_tmpRequestHeaders,_tmpRequestHeadersSize,_tmpRequestBody,_tmpIsRequestBodyEncoded,_tmpResponseCode,_tmpResponseMessage,_tmpError,_tmpResponsePayloadSize,_tmpResponseContentType,_tmpResponseHeaders,_tmpResponseHeadersSize,_tmpResponseBody,_tmpIsResponseBodyEncoded,_tmpResponseImageData)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed first and the query released after it, both on success and on
          // failure.
          _cursor.close()
          // Releasing here is correct for a one-shot query; reusing _statement after this would
          // read a pooled object that another query may already hold.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns an observable single transaction with all columns, or null when no row has this id.
   * Because it watches the whole table, it also emits null after the row is deleted, for example
   * by deleteAll, and emits the new values after update.
   */
  public fun getById(id: Long): RoomTrackingLiveData<HttpTransaction?> {
    // id is expected to be unique, so at most one row is read; if several matched, only the first
    // would be used.
    val _sql: String = "SELECT * FROM transactions WHERE id = ?"
    // One parameter, bound once; every re-run looks up the same id.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The id is bound as a plain long; there is no nullif here, so looking up 0 matches only a row
    // whose stored id is 0.
    _statement.bindLong(_argIndex, id)
    // The callable's result type is nullable so the LiveData can carry the no-row case.
    return __db.invalidationTracker.createLiveData(arrayOf("transactions"), false, object : Callable<HttpTransaction?> {
      public override fun call(): HttpTransaction? {
        // Each invalidation runs a new cursor against the same bound query.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfRequestDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "requestDate")
          val _cursorIndexOfResponseDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responseDate")
          val _cursorIndexOfTookMs: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tookMs")
          val _cursorIndexOfProtocol: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol")
          val _cursorIndexOfMethod: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "method")
          val _cursorIndexOfUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "url")
          val _cursorIndexOfHost: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "host")
          val _cursorIndexOfPath: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "path")
          val _cursorIndexOfScheme: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme")
          val _cursorIndexOfResponseTlsVersion: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responseTlsVersion")
          val _cursorIndexOfResponseCipherSuite: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responseCipherSuite")
          val _cursorIndexOfRequestPayloadSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "requestPayloadSize")
          val _cursorIndexOfRequestContentType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "requestContentType")
          val _cursorIndexOfRequestHeaders: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "requestHeaders")
          val _cursorIndexOfRequestHeadersSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "requestHeadersSize")
          val _cursorIndexOfRequestBody: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBody")
          val _cursorIndexOfIsRequestBodyEncoded: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isRequestBodyEncoded")
          val _cursorIndexOfResponseCode: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responseCode")
          val _cursorIndexOfResponseMessage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responseMessage")
          val _cursorIndexOfError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "error")
          val _cursorIndexOfResponsePayloadSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responsePayloadSize")
          val _cursorIndexOfResponseContentType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responseContentType")
          val _cursorIndexOfResponseHeaders: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responseHeaders")
          val _cursorIndexOfResponseHeadersSize: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responseHeadersSize")
          val _cursorIndexOfResponseBody: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responseBody")
          val _cursorIndexOfIsResponseBodyEncoded: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "isResponseBodyEncoded")
          val _cursorIndexOfResponseImageData: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "responseImageData")
          // moveToFirst returns false on an empty cursor, which is how the missing-row case is
          // detected; getById(7) with no row 7 gives null.
          val _result: HttpTransaction?
          if(_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpRequestDate: Long?
            if (_cursor.isNull(_cursorIndexOfRequestDate)) {
              _tmpRequestDate = null
            } else {
              _tmpRequestDate = _cursor.getLong(_cursorIndexOfRequestDate)
            }
            val _tmpResponseDate: Long?
            if (_cursor.isNull(_cursorIndexOfResponseDate)) {
              _tmpResponseDate = null
            } else {
              _tmpResponseDate = _cursor.getLong(_cursorIndexOfResponseDate)
            }
            val _tmpTookMs: Long?
            if (_cursor.isNull(_cursorIndexOfTookMs)) {
              _tmpTookMs = null
            } else {
              _tmpTookMs = _cursor.getLong(_cursorIndexOfTookMs)
            }
            val _tmpProtocol: String?
            if (_cursor.isNull(_cursorIndexOfProtocol)) {
              _tmpProtocol = null
            } else {
              _tmpProtocol = _cursor.getString(_cursorIndexOfProtocol)
            }
            val _tmpMethod: String?
            if (_cursor.isNull(_cursorIndexOfMethod)) {
              _tmpMethod = null
            } else {
              _tmpMethod = _cursor.getString(_cursorIndexOfMethod)
            }
            val _tmpUrl: String?
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
            }
            val _tmpHost: String?
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost)
            }
            val _tmpPath: String?
            if (_cursor.isNull(_cursorIndexOfPath)) {
              _tmpPath = null
            } else {
              _tmpPath = _cursor.getString(_cursorIndexOfPath)
            }
            val _tmpScheme: String?
            if (_cursor.isNull(_cursorIndexOfScheme)) {
              _tmpScheme = null
            } else {
              _tmpScheme = _cursor.getString(_cursorIndexOfScheme)
            }
            val _tmpResponseTlsVersion: String?
            if (_cursor.isNull(_cursorIndexOfResponseTlsVersion)) {
              _tmpResponseTlsVersion = null
            } else {
              _tmpResponseTlsVersion = _cursor.getString(_cursorIndexOfResponseTlsVersion)
            }
            val _tmpResponseCipherSuite: String?
            if (_cursor.isNull(_cursorIndexOfResponseCipherSuite)) {
              _tmpResponseCipherSuite = null
            } else {
              _tmpResponseCipherSuite = _cursor.getString(_cursorIndexOfResponseCipherSuite)
            }
            val _tmpRequestPayloadSize: Long?
            if (_cursor.isNull(_cursorIndexOfRequestPayloadSize)) {
              _tmpRequestPayloadSize = null
            } else {
              _tmpRequestPayloadSize = _cursor.getLong(_cursorIndexOfRequestPayloadSize)
            }
            val _tmpRequestContentType: String?
            if (_cursor.isNull(_cursorIndexOfRequestContentType)) {
              _tmpRequestContentType = null
            } else {
              _tmpRequestContentType = _cursor.getString(_cursorIndexOfRequestContentType)
            }
            val _tmpRequestHeaders: String?
            if (_cursor.isNull(_cursorIndexOfRequestHeaders)) {
              _tmpRequestHeaders = null
            } else {
              _tmpRequestHeaders = _cursor.getString(_cursorIndexOfRequestHeaders)
            }
            val _tmpRequestHeadersSize: Long?
            if (_cursor.isNull(_cursorIndexOfRequestHeadersSize)) {
              _tmpRequestHeadersSize = null
            } else {
              _tmpRequestHeadersSize = _cursor.getLong(_cursorIndexOfRequestHeadersSize)
            }
            val _tmpRequestBody: String?
            if (_cursor.isNull(_cursorIndexOfRequestBody)) {
              _tmpRequestBody = null
            } else {
              _tmpRequestBody = _cursor.getString(_cursorIndexOfRequestBody)
            }
            val _tmpIsRequestBodyEncoded: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfIsRequestBodyEncoded)
            _tmpIsRequestBodyEncoded = _tmp != 0
            val _tmpResponseCode: Int?
            if (_cursor.isNull(_cursorIndexOfResponseCode)) {
              _tmpResponseCode = null
            } else {
              _tmpResponseCode = _cursor.getInt(_cursorIndexOfResponseCode)
            }
            val _tmpResponseMessage: String?
            if (_cursor.isNull(_cursorIndexOfResponseMessage)) {
              _tmpResponseMessage = null
            } else {
              _tmpResponseMessage = _cursor.getString(_cursorIndexOfResponseMessage)
            }
            val _tmpError: String?
            if (_cursor.isNull(_cursorIndexOfError)) {
              _tmpError = null
            } else {
              _tmpError = _cursor.getString(_cursorIndexOfError)
            }
            val _tmpResponsePayloadSize: Long?
            if (_cursor.isNull(_cursorIndexOfResponsePayloadSize)) {
              _tmpResponsePayloadSize = null
            } else {
              _tmpResponsePayloadSize = _cursor.getLong(_cursorIndexOfResponsePayloadSize)
            }
            val _tmpResponseContentType: String?
            if (_cursor.isNull(_cursorIndexOfResponseContentType)) {
              _tmpResponseContentType = null
            } else {
              _tmpResponseContentType = _cursor.getString(_cursorIndexOfResponseContentType)
            }
            val _tmpResponseHeaders: String?
            if (_cursor.isNull(_cursorIndexOfResponseHeaders)) {
              _tmpResponseHeaders = null
            } else {
              _tmpResponseHeaders = _cursor.getString(_cursorIndexOfResponseHeaders)
            }
            val _tmpResponseHeadersSize: Long?
            if (_cursor.isNull(_cursorIndexOfResponseHeadersSize)) {
              _tmpResponseHeadersSize = null
            } else {
              _tmpResponseHeadersSize = _cursor.getLong(_cursorIndexOfResponseHeadersSize)
            }
            val _tmpResponseBody: String?
            if (_cursor.isNull(_cursorIndexOfResponseBody)) {
              _tmpResponseBody = null
            } else {
              _tmpResponseBody = _cursor.getString(_cursorIndexOfResponseBody)
            }
            val _tmpIsResponseBodyEncoded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsResponseBodyEncoded)
            _tmpIsResponseBodyEncoded = _tmp_1 != 0
            val _tmpResponseImageData: ByteArray?
            if (_cursor.isNull(_cursorIndexOfResponseImageData)) {
              _tmpResponseImageData = null
            } else {
              _tmpResponseImageData = _cursor.getBlob(_cursorIndexOfResponseImageData)
            }
            // Built from the same 28 columns in the same order as getAll, so changes to one reader
            // have to be made in the other.
            _result = HttpTransaction(_tmpId,_tmpRequestDate,_tmpResponseDate,_tmpTookMs,_tmpProtocol,_tmpMethod,_tmpUrl,_tmpHost,_tmpPath,_tmpScheme,_tmpResponseTlsVersion,_tmpResponseCipherSuite,_tmpRequestPayloadSize,_tmpRequestContentType,_tmpRequestHeaders,_tmpRequestHeadersSize,_tmpRequestBody,_tmpIsRequestBodyEncoded,_tmpResponseCode,_tmpResponseMessage,_tmpError,_tmpResponsePayloadSize,_tmpResponseContentType,_tmpResponseHeaders,_tmpResponseHeadersSize,_tmpResponseBody,_tmpIsResponseBodyEncoded,_tmpResponseImageData)
          } else {
            // null is a normal result here, not an error; observers must handle it.
            _result = null
          }
          return _result
        } finally {
          // Only the cursor is closed per run; the query object lives on for later re-runs.
          _cursor.close()
        }
      }

      // Releases the bound query object once the callable is no longer reachable, which ends its
      // reuse across re-runs.
      protected fun finalize() {
        _statement.release()
      }
    }) as RoomTrackingLiveData<HttpTransaction?>
  }
}
