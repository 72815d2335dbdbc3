// Stand-in for the Embrace SDK (io.embrace:embrace-android-sdk): its clock.
package io.embrace.android.embracesdk.internal.clock

fun interface Clock {
    fun now(): Long
}
