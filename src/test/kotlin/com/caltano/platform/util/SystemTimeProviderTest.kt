/*
 * Sets the default zone to Asia/Tokyo and checks that SystemTimeProvider.currentTimeMillis stays
 * within one minute of System.currentTimeMillis.
 */
package com.caltano.platform.util

import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.TimeZone

class SystemTimeProviderTest {
    @Test
    fun currentTimeMillisIsTheEpochTimeWhateverTheDeviceZone() {
        val before = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        try {
            val drift = SystemTimeProvider.currentTimeMillis() - System.currentTimeMillis()
            assertTrue("off by $drift ms", drift in -60_000L..60_000L)
        } finally {
            // Restored in finally so that a failed assertion does not leave the JVM's default zone
            // changed for later tests.
            TimeZone.setDefault(before)
        }
    }
}
