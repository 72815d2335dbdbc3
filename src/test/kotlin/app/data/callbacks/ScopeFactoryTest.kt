/*
 * Checks that a scope from ScopeFactory outlives a failing child: after the child throws, the
 * scope is still active and still runs new work.
 */
package app.data.callbacks

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ScopeFactoryTest {
    @Test
    fun failingChildLeavesTheScopeAndLaterWorkRunning() = runBlocking {
        val scope = ScopeFactory.createScope(Dispatchers.Default)
        // The empty handler takes the child's exception. join returns only once the child has
        // failed.
        scope.launch(CoroutineExceptionHandler { _, _ -> }) { error("child fails") }.join()
        assertTrue(scope.isActive)
        assertEquals(42, scope.async { 42 }.await())
        // Cancels the scope so its work on the Default dispatcher ends with the test.
        scope.cancel()
    }
}
