package com.caltano.platform.framework.config

/**
 * Formatted as siteId:versionString/platform:osVersion
 */
val AppConfigurationProvider.appInfo: String
    get() = "${tenantConfiguration.siteId}:" +
        "${packageConfiguration.versionString}" +
        "/${platformConfiguration.platform}" +
        ":${platformConfiguration.osVersion}"
