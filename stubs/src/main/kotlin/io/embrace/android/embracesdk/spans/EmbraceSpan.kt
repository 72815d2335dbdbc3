// Stand-in for the Embrace SDK (io.embrace:embrace-android-sdk): a traced span.
package io.embrace.android.embracesdk.spans

interface EmbraceSpan {
    fun addAttribute(key: String, value: String): Boolean

    fun stop(): Boolean
}
