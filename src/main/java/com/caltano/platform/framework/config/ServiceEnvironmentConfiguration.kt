package com.caltano.platform.framework.config

import kotlinx.serialization.Serializable

/**
 * Where the shop's services are reached. The base URLs come from a setting: the system property
 * `salfs.service.url`, else the environment variable `SALFS_SERVICE_URL`, else a server on this
 * machine at http://localhost:8080. Ads, analytics and static content are served from the same
 * base unless their own setting (`salfs.ads.url`, `salfs.analytics.url`, `salfs.static.url`, or
 * `SALFS_ADS_URL`, ...) names another one.
 */
@Serializable
data class ServiceEnvironmentConfiguration(
    val baseUrl: String = setting("salfs.service.url", "SALFS_SERVICE_URL") ?: DEFAULT_BASE_URL,
    val adsBaseUrl: String = setting("salfs.ads.url", "SALFS_ADS_URL") ?: baseUrl,
    val analyticsBaseUrl: String = setting("salfs.analytics.url", "SALFS_ANALYTICS_URL") ?: baseUrl,
    val type: String = ServiceEnvironment.PROD.name,
    val staticContentBaseUrl: String = setting("salfs.static.url", "SALFS_STATIC_URL") ?: baseUrl,
) {
    companion object {
        private const val DEFAULT_BASE_URL = "http://localhost:8080"

        private fun setting(property: String, variable: String): String? =
            System.getProperty(property)?.takeIf { it.isNotBlank() }
                ?: System.getenv(variable)?.takeIf { it.isNotBlank() }

        val DEV: ServiceEnvironmentConfiguration
            get() = ServiceEnvironmentConfiguration(type = ServiceEnvironment.DEV.name)
        val PPE: ServiceEnvironmentConfiguration
            get() = ServiceEnvironmentConfiguration(type = ServiceEnvironment.PPE.name)
        val PROD: ServiceEnvironmentConfiguration
            get() = ServiceEnvironmentConfiguration(type = ServiceEnvironment.PROD.name)
    }
}
