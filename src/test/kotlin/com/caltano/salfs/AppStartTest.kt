package com.caltano.salfs

import com.caltano.platform.app.sdk.AndroidSwiftlySdk
import com.caltano.platform.feature.identity.presentation.splash.SplashViewModel
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.InternalConfiguration
import com.caltano.platform.framework.ui.navigation.NavigationConfiguration
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J1: the Application starts the SDK, Koin builds the splash view model, and a second initialize starts nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class AppStartTest {
    @After
    fun stop() = stopApp()

    @Test
    fun theAppStartsKoinOnceAndResolvesTheSplashViewModel() {
        val koin = GlobalContext.get()
        assertNotNull(koin.get<SplashViewModel>())

        // A second initialize returns at once: startKoin would throw on a running Koin.
        AndroidSwiftlySdk.instance.initialize(koin.get<AppConfiguration>(), koin.get<InternalConfiguration>(), NavigationConfiguration(emptySet(), emptySet()))
        assertSame(koin, GlobalContext.get())
    }
}
