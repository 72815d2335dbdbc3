/*
 * Holds app identity and version data and builds the version text shown in settings, decoded
 * through a custom serializer.
 */
package com.caltano.platform.framework.config

import com.caltano.platform.framework.config.serialization.PackageConfigurationSerializer
import com.caltano.platform.util.logger
import kotlinx.serialization.Serializable

@Serializable(with = PackageConfigurationSerializer::class)
data class PackageConfiguration(
  val appName: String = error("required"),
  val appId: String = error("required"),
  val versionString: String = error("required"),
  val versionCode: Int = error("required"),
  val isInternalBuild: Boolean = error("required"),
  val appStoreId: String? = null
) {
  init {
    // A version string that doesn't parse is only logged, so the object is still created.
    if (versionString.asAppVersionOrNull() == null) {
      logger.e { "Version string should be 3 digits delimited by . $versionString" }
    }
  }

  fun settingsDisplayVersion(
    swiftlyConfiguration: SwiftlyConfiguration,
    tenantConfiguration: TenantConfiguration
  ): String {
    // Internal builds give text such as 1.2.3(45) cp:<cp> <environment>, and other builds give
    // just 1.2.3.
    return if (isInternalBuild) {
      val environment: String = tenantConfiguration.serviceEnvironment.name
      val cp: String = swiftlyConfiguration.cp
      "$versionString($versionCode) cp:$cp $environment"
    } else {
      versionString
    }
  }
}
