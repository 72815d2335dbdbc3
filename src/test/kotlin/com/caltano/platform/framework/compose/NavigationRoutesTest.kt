/*
 * Checks that route patterns built by routeWithPathArguments and routeWithMixedArguments accept
 * the paths that composePathWithArguments and composeWithMixedArguments build for the same
 * destination. Matching goes through NavDeepLink, and Robolectric supplies the Android Uri class
 * it parses with.
 */
package com.caltano.platform.framework.compose

import android.net.Uri
import androidx.navigation.NavDeepLink
import com.caltano.platform.compose.forceupdate.navigation.ForceUpdateDestination
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composePathWithArguments
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.composeWithMixedArguments
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithMixedArguments
import com.caltano.platform.framework.compose.views.com.swiftly.platform.framework.compose.navigation.routeWithPathArguments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationRoutesTest {
    private fun matches(route: String, path: String) =
        NavDeepLink("android-app://androidx.navigation/$route").matches(Uri.parse("android-app://androidx.navigation/$path"))

    /** The nav graph's route patterns must take the paths the event handlers navigate to. */
    @Test
    fun aRouteWithArgumentsTakesThePathComposedForIt() {
        val destination = ForceUpdateDestination.ForceUpdate
        val route = destination.routeWithPathArguments("deals/detail", "dealId")
        assertEquals("deals/detail/{dealId}", route)
        // The argument holds a space and a slash, yet it must reach the route as the single
        // segment that fills {dealId}.
        assertTrue(matches(route, destination.composePathWithArguments("deals/detail", "a b/1")))
        // A different base path must not match, so the fixed segments of the pattern are checked
        // as well as the argument.
        assertFalse(matches(route, "deals/other/1"))
        val mixed = destination.routeWithMixedArguments("products/detail", listOf("productId"), listOf("storeId"))
        // The first list names arguments given by position and the second ones given by name, so
        // the path supplies storeId as the pair storeId to s1 and p1 by position.
        assertTrue(matches(mixed, destination.composeWithMixedArguments("products/detail", listOf("storeId" to "s1"), arrayOf("p1"), false)))
    }
}
