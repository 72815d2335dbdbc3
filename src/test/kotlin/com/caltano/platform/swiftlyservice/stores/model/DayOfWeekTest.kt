/*
 * Checks DayOfWeek's conversions. decode accepts a mixed-case name or a DayOfWeek, and gives null
 * for unknown text or null. encode names only a DayOfWeek and gives null for a string.
 */
package com.caltano.platform.swiftlyservice.stores.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DayOfWeekTest {
    @Test
    fun decodeMatchesNamesWithoutCaseAndRefusesUnknownText() {
        assertEquals(DayOfWeek.MONDAY, DayOfWeek.decode("Monday"))
        assertEquals(DayOfWeek.SUNDAY, DayOfWeek.decode(DayOfWeek.SUNDAY))
        assertNull(DayOfWeek.decode("Someday"))
        assertNull(DayOfWeek.decode(null))
        assertEquals("FRIDAY", DayOfWeek.encode(DayOfWeek.FRIDAY))
        assertNull(DayOfWeek.encode("FRIDAY"))
    }
}
