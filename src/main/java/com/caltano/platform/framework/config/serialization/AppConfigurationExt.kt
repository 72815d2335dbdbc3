package com.caltano.platform.framework.config.serialization

import com.caltano.platform.framework.config.PackageConfiguration
import com.caltano.platform.framework.config.ServiceEnvironment
import com.caltano.platform.framework.config.SwiftlyBuildType
import com.caltano.platform.framework.config.TenantConfiguration

/**
 * DEV maps to DEBUG and PPE to BETA. Only PROD splits further: internal builds map to ALPHA and all
 * others to PROD, the store build. The when has no else, so every new environment must be mapped here.
 */
public fun TenantConfiguration.getBuildType(
    packageConfiguration: PackageConfiguration,
): SwiftlyBuildType {
    return when (serviceEnvironment) {
        ServiceEnvironment.DEV -> SwiftlyBuildType.DEBUG
        ServiceEnvironment.PPE -> SwiftlyBuildType.BETA
        ServiceEnvironment.PROD -> if (packageConfiguration.isInternalBuild) SwiftlyBuildType.ALPHA else SwiftlyBuildType.PROD
    }
}
