package com.caltano.platform.framework.config

/** Settings of internal builds: which service environments the debug menu can switch between. */
data class InternalConfiguration(
    val environmentSwitcherConfiguration: EnvironmentSwitcherConfiguration = EnvironmentSwitcherConfiguration(
        enabled = false,
        availableEnvironments = ServiceEnvironment.entries.map { it.name },
        defaultEnvironment = ServiceEnvironment.PROD.name,
    ),
)

/** Fills an [InternalConfiguration]; a value left null keeps its default. */
class InternalConfigurationBuilder {
    var environmentSwitcherConfiguration: EnvironmentSwitcherConfiguration? = null

    fun build(): InternalConfiguration =
        environmentSwitcherConfiguration?.let { InternalConfiguration(it) } ?: InternalConfiguration()
}

/** Fills a [TenantConfiguration]: [tenantName] is the site id and [tenantId] the banner id. */
class TenantConfigurationBuilder {
    var tenantName: String? = null
    var tenantId: String? = null
    var environment: ServiceEnvironment? = null

    fun build(): TenantConfiguration = TenantConfiguration().let { default ->
        TenantConfiguration(
            siteId = tenantName ?: default.siteId,
            bannerId = tenantId ?: default.bannerId,
            serviceEnvironment = environment ?: default.serviceEnvironment,
        )
    }
}

/** The configurations the config Koin module binds: the app's ([common]) and the internal one. */
class CommonDomainConfigKoinModuleProvider(
    val common: AppConfiguration,
    val internal: InternalConfiguration,
)
