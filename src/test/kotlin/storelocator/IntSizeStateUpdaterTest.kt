package storelocator

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.unit.IntSize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: the int state reads Build.VERSION on write.
@RunWith(RobolectricTestRunner::class)
class IntSizeStateUpdaterTest {
    @Test
    fun aLaidOutSizeGoesToTheWidthAndHeightStates() {
        val width = mutableIntStateOf(0)
        val height = mutableIntStateOf(0)
        // The constructor takes the runtime's internal state class, so it is called by reflection.
        @Suppress("UNCHECKED_CAST")
        val updater = IntSizeStateUpdater::class.java.constructors.single().newInstance(width, height) as (Any?) -> Any?
        updater(IntSize(200, 100))
        assertEquals(200, width.intValue)
        assertEquals(100, height.intValue)
    }
}
