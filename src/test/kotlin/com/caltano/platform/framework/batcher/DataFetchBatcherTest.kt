/*
 * Checks that DataFetchBatcher, given a RefCount strategy with a count of three, makes a single
 * fetch for three concurrent callers and still hands each caller the value for its own argument.
 * The fetch lambda records every argument list it receives and squares each entry.
 */
package com.caltano.platform.framework.batcher

import com.caltano.platform.util.SystemTimeProvider
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class DataFetchBatcherTest {

    /**
     * Merging sorts the collected arguments, so the one fetch sees [2, 3, 4] whatever order the
     * callers arrive in; getValue throws if the fetched map lacks a caller's argument.
     */
    private val squares = object : BatchRequestMultiplexer<List<Int>, Map<Int, Int>, Int, Int> {
        override fun mergeArgs(args: ArrayList<Int>): List<Int> = args.sorted()
        override fun extractData(data: Map<Int, Int>, arg: Int): Int = data.getValue(arg)
    }

    @Test
    fun refCountFetchesOnceForTheWholeBatchAndEachCallerGetsItsOwnData() = runBlocking {
        val fetches = Collections.synchronizedList(mutableListOf<List<Int>>())
        // Unconfined starts the batcher's collector inside the constructor, so no request is
        // emitted before it listens.
        val batcher = DataFetchBatcher(
            Dispatchers.Unconfined,
            SystemTimeProvider { 0L },
            { args: List<Int> -> fetches += args; args.associateWith { it * it } },
            squares,
        )
        val strategy = ShareStrategy.RefCount(key = "squares", count = 3)

        val results = withTimeout(5_000) {
            // Each call runs on Dispatchers.Default so all three are pending together, and the
            // timeout fails the test rather than letting it hang.
            listOf(2, 3, 4).map { n -> async(Dispatchers.Default) { batcher.fetchData(n, strategy) } }.awaitAll()
        }

        assertEquals(listOf(4, 9, 16), results)
        assertEquals(listOf(listOf(2, 3, 4)), fetches)
    }
}
