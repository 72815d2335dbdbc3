/*
 * Checks the order in which AppConfigurationProviderImpl takes values: overrides set on the
 * provider, then the remote source, then the AppConfiguration it was built with. The fake remote's
 * map is mutated after the provider is built, and the reads change, so values are looked up when a
 * configuration property is read. Further tests cover wrong-typed overrides and malformed remote
 * text falling through, Long keys spread over several sources behind RemoteConfigSourceManager,
 * service URLs taken from a system property, and app version parsing and comparison.
 */
package com.caltano.platform.framework.config

import app.config.lambdas.LongConfigReader
import com.caltano.platform.util.date.DateFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AppConfigurationProviderImplTest {
    /**
     * Each getter casts with as?, so a value of another type reads as null just like a missing
     * key; the map is held by reference, so later writes to a mutable map are seen.
     */
    private class FakeRemote(val values: Map<String, Any>) : RemoteConfigSource {
        override fun getLongOrNull(param: String) = values[param] as? Long
        override fun getStringOrNull(param: String) = values[param] as? String
        override fun getIntOrNull(param: String) = values[param] as? Int
        override fun getDoubleOrNull(param: String) = values[param] as? Double
        override fun getBooleanOrNull(param: String) = values[param] as? Boolean
    }

    /**
     * The base sets seven sessions and rating enabled, which the first test expects while neither
     * remote nor overrides supply a value.
     */
    private val base = AppConfiguration(
        PackageConfiguration("App", "app.id", "1.2.3", 1, false),
        PlatformConfiguration(),
        TenantConfiguration(),
        appRatingConfiguration = AppRatingConfiguration(appRatingEnabled = true, userSessionCount = 7),
    )

    @Test
    fun overrideWinsOverRemoteWhichWinsOverTheGivenConfiguration() {
        val remote = mutableMapOf<String, Any>()
        val provider = AppConfigurationProviderImpl(FakeRemote(remote), base)
        assertEquals(7, provider.appRatingConfiguration.userSessionCount)

        // The provider is not rebuilt; writing into the map the fake holds is enough to change the
        // next read.
        remote["app_rating_user_session_count"] = 3
        assertEquals(3, provider.appRatingConfiguration.userSessionCount)

        // An Int override is of the right type, so 11 is used over the remote 3.
        provider.overrides["app_rating_user_session_count"] = 11
        assertEquals(11, provider.appRatingConfiguration.userSessionCount)

        // A remote false is a value, so it beats a default of true.
        remote["app_rating_enabled"] = false
        assertFalse(provider.appRatingConfiguration.appRatingEnabled)
    }

    @Test
    fun overridesOfTheWrongTypeAndMalformedRemoteValuesFallThrough() {
        // Each remote value tests a separate case: a plain Int, text that is not JSON, a symbology
        // string that ends up ignored, and a JSON string naming a date format.
        val remote = mapOf<String, Any>(
            "app_rating_user_session_count" to 5,
            "rewards_expiry_date_format" to "{not json",
            "wallet_loyalty_id_symbology" to "code_39",
            "challenges_expiry_date_format" to "\"FullMonthDoubleDigitDay\"",
        )
        val provider = AppConfigurationProviderImpl(FakeRemote(remote), base)
        // 9L is a Long where the session count is read as an Int, so the override is passed over
        // and the remote 5 is used.
        provider.overrides["app_rating_user_session_count"] = 9L

        assertEquals(5, provider.appRatingConfiguration.userSessionCount)
        val loyalty = provider.loyaltyConfiguration
        // The text cannot be parsed, so the rewards expiry format is MonthDayDoubleDigit.
        assertEquals(DateFormat.MonthDayDoubleDigit, loyalty.rewardsConfiguration.rewardsExpiryDateFormat)
        // code_39 is not taken, so the wallet symbology stays CODE_128.
        assertEquals(LoyaltyIdSymbology.CODE_128, loyalty.walletConfig.loyaltyIdSymbology)
        // The quoted string parses as JSON and names an existing DateFormat, so that format is
        // used.
        assertEquals(DateFormat.FullMonthDoubleDigitDay, loyalty.challengesConfiguration.expiryDateFormat)
    }

    @Test
    fun longRemoteValuesAreReadByTheirOwnKey() {
        // Each of the two sources holds only one of the two Long keys, so each read must find its
        // key in whichever source has it.
        val remote = RemoteConfigSourceManager(listOf(
            FakeRemote(mapOf("retry_delay_ms" to 40L)),
            FakeRemote(mapOf("timeout_in_ms" to 2500L)),
        ))
        assertEquals(2500L, AppConfigurationProviderImpl(remote, base).telemetryConfiguration.timeoutInMs)
        // LongConfigReader is applied to the manager wrapped in a PrioritizedConfigSource and must
        // return the first source's 40.
        assertEquals(40L, LongConfigReader("retry_delay_ms")(PrioritizedConfigSource(remote, 1)))
    }

    @Test
    fun serviceEnvironmentBaseUrlsComeFromTheSetting() {
        // The property's value is saved first and restored, or cleared if it was unset, in
        // finally, so later tests in the same JVM do not see the local URL.
        val key = "salfs.service.url"
        val before = System.getProperty(key)
        System.setProperty(key, "http://127.0.0.1:9000")
        try {
            val urls = AppConfigurationProviderImpl(FakeRemote(emptyMap()), base).serviceEnvironmentConfiguration
            assertEquals("http://127.0.0.1:9000", urls.baseUrl)
            // One setting supplies all three URLs, and the environment type reported is PROD.
            assertEquals(urls.baseUrl, urls.adsBaseUrl)
            assertEquals(urls.baseUrl, urls.analyticsBaseUrl)
            assertEquals("PROD", urls.type)
        } finally {
            if (before == null) System.clearProperty(key) else System.setProperty(key, before)
        }
    }

    @Test
    fun versionsCompareNumberByNumberAndBadStringsAreNotVersions() {
        // Components compare as numbers, so 10 beats 9 where a string comparison would put 1.2.9
        // first.
        assertTrue("1.2.10".asAppVersionOrNull()!! > "1.2.9".asAppVersionOrNull()!!)
        // Two parts or a non-numeric part gives null instead of a version, and a valid version
        // prints back unchanged.
        assertEquals(null, "1.2".asAppVersionOrNull())
        assertEquals(null, "1.2.x".asAppVersionOrNull())
        assertEquals("4.0.1", "4.0.1".asAppVersionOrNull().toString())
    }
}
