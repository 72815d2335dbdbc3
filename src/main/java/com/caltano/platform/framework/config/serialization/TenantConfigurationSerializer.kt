package com.caltano.platform.framework.config.serialization

import com.caltano.platform.framework.config.PlatformConfiguration
import com.caltano.platform.framework.config.TenantConfiguration
import kotlinx.serialization.KSerializer

/** The tenant configuration's fields by name, as the plugin writes them. */
object TenantConfigurationSerializer : KSerializer<TenantConfiguration> by TenantConfiguration.serializer()

/** The platform configuration's fields by name, as the plugin writes them. */
object PlatformConfigurationSerializer : KSerializer<PlatformConfiguration> by PlatformConfiguration.serializer()
