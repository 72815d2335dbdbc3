package com.caltano.platform.framework.config.serialization

import com.caltano.platform.framework.config.PackageConfiguration
import com.caltano.platform.framework.config.ServiceEnvironment
import com.caltano.platform.framework.config.SwiftlyBuildType
import com.caltano.platform.framework.config.TenantConfiguration

/**
 * Only PROD splits further: internal builds map to InternalProd and all others to Store. The when
 * has no else, so every new environment must be mapped here.
 */
public fun getBuildType(
    tenantConfiguration: TenantConfiguration,
    packageConfiguration: PackageConfiguration,
): SwiftlyBuildType {
    return when (tenantConfiguration.serviceEnvironment) {
        ServiceEnvironment.DEV -> SwiftlyBuildType.Dev
        ServiceEnvironment.PPE -> SwiftlyBuildType.PreProd
        ServiceEnvironment.PROD -> if (packageConfiguration.isInternalBuild) SwiftlyBuildType.InternalProd else SwiftlyBuildType.Store
    }
}
