// Stand-in for the HTTP inspector library (io.weltatix okhttp api), which no registry here serves:
// the debug build's interceptor and collector. It sends nothing anywhere; calls are kept in memory.
package io.weltatix.android.okhttp.api

import android.content.Context

/**
 * Keeps what the inspector's interceptor saw: one line per finished call (method, url, code or
 * error, time taken), the newest last, at most [MAX_KEPT].
 */
class RQCollector(private val context: Context) {
    private val kept = ArrayDeque<String>()

    val transactions: List<String>
        @Synchronized get() = kept.toList()

    @Synchronized
    internal fun onTransaction(method: String, url: String, outcome: String, tookMs: Long) {
        if (kept.size == MAX_KEPT) kept.removeFirst()
        kept.addLast("$method $url -> $outcome (${tookMs}ms)")
    }

    private companion object {
        const val MAX_KEPT = 500
    }
}
