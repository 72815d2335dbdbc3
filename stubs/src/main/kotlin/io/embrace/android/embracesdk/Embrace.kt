// Stand-in for the Embrace SDK (io.embrace:embrace-android-sdk), which no registry here serves.
// It reports nothing anywhere: it only remembers whether it was started.
package io.embrace.android.embracesdk

import android.content.Context
import io.embrace.android.embracesdk.spans.EmbraceSpan

enum class Severity { INFO, WARNING, ERROR }

class Embrace private constructor() {
    @Volatile
    var isStarted: Boolean = false
        private set

    fun start(context: Context) {
        isStarted = true
    }

    fun addSessionProperty(key: String, value: String, permanent: Boolean): Boolean = isStarted

    fun endSession(clearUserInfo: Boolean) = Unit

    fun addBreadcrumb(message: String) = Unit

    fun logException(throwable: Throwable, severity: Severity, properties: Map<String, Any>?) = Unit

    fun logMessage(message: String, severity: Severity, properties: Map<String, Any>?) = Unit

    fun setUserIdentifier(userId: String?) = Unit

    /** A span that records nothing, or null before start. */
    fun startSpan(name: String): EmbraceSpan? = if (isStarted) NoopSpan else null

    private object NoopSpan : EmbraceSpan {
        override fun addAttribute(key: String, value: String): Boolean = true

        override fun stop(): Boolean = true
    }

    companion object {
        private val instance = Embrace()

        @JvmStatic
        fun getInstance(): Embrace = instance
    }
}
