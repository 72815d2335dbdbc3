// Stand-in for the HTTP inspector library (io.weltatix okhttp api), which no registry here serves:
// the debug build's interceptor and collector. It sends nothing anywhere; calls are kept in memory.
package io.weltatix.android.okhttp.api

import android.content.Context
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Passes every call on unchanged and hands its outcome to the collector.
 */
class RQInterceptor private constructor(private val collector: RQCollector) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            collector.onTransaction(request.method, request.url.toString(), "failed: ${e.message}", elapsedMs(start))
            throw e
        }
        collector.onTransaction(request.method, request.url.toString(), response.code.toString(), elapsedMs(start))
        return response
    }

    private fun elapsedMs(start: Long) = (System.nanoTime() - start) / 1_000_000

    class Builder(private val context: Context) {
        private var collector: RQCollector? = null

        fun collector(collector: RQCollector) = apply { this.collector = collector }

        fun build() = RQInterceptor(collector ?: RQCollector(context))
    }
}
