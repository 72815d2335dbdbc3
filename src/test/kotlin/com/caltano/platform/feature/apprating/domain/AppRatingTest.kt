/*
 * Checks the session rule of DefaultAppRatingInteractor against a clock the test can move. Eight
 * calls in a row must answer true only on the seventh, and after the clock moves five days the
 * next call must answer true again. Every remote config lookup answers null. Settings persist
 * through Robolectric's application context. The same clock feeds both the settings data source
 * and the interactor, so moving it changes every time the rule reads.
 */
package com.caltano.platform.feature.apprating.domain

import com.caltano.platform.data.auth.DefaultSettingsRepository
import com.caltano.platform.data.auth.SettingsLocalDataSource
import com.caltano.platform.domain.auth.DefaultSettingsInteractor
import com.caltano.platform.domain.loyalty.coupons.DefaultCouponsInteractor
import com.caltano.platform.domain.loyalty.rewards.DefaultRewardsInteractor
import com.caltano.platform.framework.config.AppConfiguration
import com.caltano.platform.framework.config.AppConfigurationProviderImpl
import com.caltano.platform.framework.config.PackageConfiguration
import com.caltano.platform.framework.config.PlatformConfiguration
import com.caltano.platform.framework.config.RemoteConfigSource
import com.caltano.platform.framework.config.TenantConfiguration
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.util.SystemTimeProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app asks for a rating on the configured session count, then not again until the request delay has passed. */
@RunWith(RobolectricTestRunner::class)
class AppRatingTest {
    @Test
    fun asksOnTheSeventhSessionThenWaitsOutTheDelay() = runBlocking {
        // Every getter answers null, so no remote parameter is set for this test.
        val config = AppConfigurationProviderImpl(
            object : RemoteConfigSource {
                override fun getLongOrNull(param: String): Long? = null
                override fun getStringOrNull(param: String): String? = null
                override fun getIntOrNull(param: String): Int? = null
                override fun getDoubleOrNull(param: String): Double? = null
                override fun getBooleanOrNull(param: String): Boolean? = null
            },
            AppConfiguration(PackageConfiguration("App", "app.id", "1.0.0", 1, false), PlatformConfiguration(), TenantConfiguration()),
        )
        // Milliseconds since the epoch. It is a var so the test can move time forward after the
        // interactor is built.
        var now = 1_000_000_000_000L
        // The object closes over now, so each currentTimeMillis call returns its present value,
        // not the value at construction.
        val clock = object : SystemTimeProvider { override fun currentTimeMillis() = now }
        // Settings are stored through the Robolectric application and stamped with the same clock
        // the interactor reads.
        val settings = SettingsLocalDataSource(AndroidSwiftlySettingsFactory(Dispatchers.IO, RuntimeEnvironment.getApplication()), clock)
        // The session rule never reaches coupons or rewards, so bare instances stand for them.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        // The settings interactor passes the same SettingsLocalDataSource as both arguments of
        // DefaultSettingsRepository, so both roles share one store.
        val rating = DefaultAppRatingInteractor(
            config,
            unsafe.allocateInstance(DefaultCouponsInteractor::class.java) as DefaultCouponsInteractor,
            DefaultSettingsInteractor(config, DefaultSettingsRepository(settings, settings), Dispatchers.IO),
            unsafe.allocateInstance(DefaultRewardsInteractor::class.java) as DefaultRewardsInteractor,
            clock,
            Dispatchers.IO,
        )

        // Eight calls with the clock unchanged. The expected list is six false, true on the
        // seventh, then false on the eighth because the delay has not yet passed.
        val asked = (1..8).map { rating.shouldRequestAppRatingForSessions() }
        assertEquals(List(6) { false } + true + false, asked)
        // Five days is 5 × 24 × 60 × 60 × 1000 = 432,000,000 ms, which takes now to
        // 1,000,432,000,000. The test expects this to be past the request delay.
        now += 5 * 24 * 60 * 60 * 1000L
        assertEquals(true, rating.shouldRequestAppRatingForSessions())
    }
}
