/*
 * Checks that ValtaRiaTordaTecHandler turns the SETTINGS deep link into LoadValtaRiaScreen in an
 * internal build, returns null for HOME, and returns null for SETTINGS when internalBuild is
 * false.
 */
package com.caltano.platform.feature.valtaria

import com.caltano.platform.NoRemote
import com.caltano.platform.feature.valtaria.navigation.ValtaRiaNavigationEvent
import com.caltano.platform.feature.valtaria.navigation.ValtaRiaTordaTecHandler
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.PackageConfiguration
import com.caltano.platform.framework.config.PlatformConfiguration
import com.caltano.platform.framework.config.TenantConfiguration
import com.caltano.platform.framework.config.tordatec.DeepLink
import com.caltano.platform.framework.config.tordatec.ScreenRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ValtaRiaLinkTest {

    /**
     * Builds a handler whose configuration differs only in the fifth PackageConfiguration
     * argument. Its last argument is a lambda that throws, so any call into it fails the test.
     */
    private fun handler(internalBuild: Boolean) = ValtaRiaTordaTecHandler(
        AppConfigurationProviderImpl(
            NoRemote,
            AppConfiguration(PackageConfiguration("App", "app.id", "1.0.0", 1, internalBuild), PlatformConfiguration(), TenantConfiguration()),
        ),
    ) { throw IllegalStateException("no router needed") }

    @Test
    fun theSettingsLinkOpensTheToolOnlyInAnInternalBuild_otherLinksAreRefused() {
        // Both links use the same 'grocerapp' second argument, so the route alone tells them
        // apart.
        val settings = DeepLink(ScreenRoute.SETTINGS, "grocerapp")
        val home = DeepLink(ScreenRoute.HOME, "grocerapp")

        // getExternalEvent takes the link and its uri; in an internal build, SETTINGS yields
        // LoadValtaRiaScreen.
        assertEquals(ValtaRiaNavigationEvent.LoadValtaRiaScreen, handler(internalBuild = true).getExternalEvent(settings, settings.uri))
        // HOME gets null even in an internal build.
        assertNull(handler(internalBuild = true).getExternalEvent(home, home.uri))
        // Outside an internal build, SETTINGS is refused too.
        assertNull(handler(internalBuild = false).getExternalEvent(settings, settings.uri))
    }
}
