/*
 * Checks that Outcome's map and flatMap functions act only on their own side, and how zipOutcomes
 * combines two suspending blocks.
 */
package com.caltano.platform.framework.outcome

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class OutcomeTest {

    @Test
    fun mappingTouchesOnlyItsOwnSide() {
        val success: Outcome<Int, String> = Outcome.Success(2)
        val error: Outcome<Int, String> = Outcome.Error("boom")

        assertEquals(Outcome.Success(4), success.mapSuccess { it * 2 })
        // An Error passes through mapSuccess unchanged.
        assertEquals(error, error.mapSuccess { it * 2 })
        // "boom" has length 4, so mapError gives Error(4).
        assertEquals(Outcome.Error(4), error.mapError { it.length })
        // flatMapError can turn an error into a success.
        assertEquals(Outcome.Success(0), error.flatMapError { Outcome.Success(0) })
        // 2 is even, so the lambda returns Error("odd"). This shows flatMapSuccess can turn a
        // success into an error.
        assertEquals(Outcome.Error("odd"), success.flatMapSuccess { if (it % 2 == 0) Outcome.Error("odd") else Outcome.Success(it) })
    }

    @Test
    fun zipCombinesBothValuesOrReturnsTheFirstError() = runBlocking {
        val zipped = zipOutcomes({ Outcome.Success(1) }, { Outcome.Success("a") }) { n, s -> "$n$s" }
        assertEquals(Outcome.Success("1a"), zipped)

        // Both blocks fail, and the result is the first block's error; "second" is dropped.
        val failed = zipOutcomes<Int, Int, String, Int>({ Outcome.Error("first") }, { Outcome.Error("second") }) { a, b -> a + b }
        assertEquals(Outcome.Error("first"), failed)
    }
}
