/*
 * Supplies the current time. The companion object is a default provider whose currentTimeMillis
 * returns UTC epoch milliseconds, while now can instead return the instant shifted by the system
 * time zone offset.
 */
package com.caltano.platform.util

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetAt
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun interface SystemTimeProvider {
    fun currentTimeMillis(): Long

    companion object : SystemTimeProvider {

        override fun currentTimeMillis(): Long = now(utc = true).toEpochMilliseconds()

        fun now(
            utc: Boolean = false
        ): Instant {
            val instant = Clock.System.now()
            return if (utc) {
                instant
            } else {
                // With an offset of +02:00, the returned instant lies 7200 seconds after the real
                // UTC instant.
                val systemTz = TimeZone.currentSystemDefault()

                val offset = systemTz.offsetAt(instant)

                instant + offset
                    .totalSeconds
                    .toDuration(DurationUnit.SECONDS)
            }
        }
    }
}
