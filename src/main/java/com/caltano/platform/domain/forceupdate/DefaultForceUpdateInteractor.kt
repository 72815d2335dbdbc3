/*
 * Decides whether the installed app needs an update, using two version strings read from remote
 * config. checkForForceUpdate keeps the strings that parse as versions, then asks requiresUpdate
 * for a hard update first and for a soft one only if no hard one applies. A soft result is dropped
 * when the repository reports that version as skipped. skipSoftUpdate records such a skip, so
 * calling it before the next check hides that same soft version.
 */
package com.caltano.platform.domain.forceupdate

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.data.forceupdate.DefaultForceUpdateRepository
import com.caltano.platform.feature.core.forceudpate.model.ForceUpdate
import com.caltano.platform.feature.core.forceudpate.model.ForceUpdateType
import com.caltano.platform.framework.config.AppConfigurationProvider
import com.caltano.platform.framework.config.asAppVersionOrNull
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.framework.outcome.flatMapSuccess

import java.util.LinkedHashMap

class DefaultForceUpdateInteractor(
  val forceUpdateRepository: DefaultForceUpdateRepository,
  val appConfigurationProvider: AppConfigurationProvider
) {

  suspend fun checkForForceUpdate(): Outcome<ForceUpdate?, Error> {
    val remoteConfigSource = forceUpdateRepository.forceUpdateRemoteDataSource.remoteConfigSource
    // Only versions that parse as an app version are kept
    val versions = LinkedHashMap<ForceUpdateType, String>()
    val hardVersion = remoteConfigSource.getStringOrNull("UPGRADE_HARD_VERSION")
    // A missing value and a value that does not parse are treated alike: that type is simply left
    // out of the map.
    if (hardVersion != null && hardVersion.asAppVersionOrNull() != null) {
      versions[ForceUpdateType.Hard] = hardVersion
    }
    val softVersion = remoteConfigSource.getStringOrNull("UPGRADE_SOFT_VERSION")
    if (softVersion != null && softVersion.asAppVersionOrNull() != null) {
      versions[ForceUpdateType.Soft] = softVersion
    }

    // After the hard-then-soft pick below, the result is dropped only when it is Soft and the skip
    // lookup returns exactly true. Any other lookup result keeps it, and a null pick stays null.
    return Outcome.Success(versions)
      .flatMapSuccess {
        // Hard takes precedence. If both configured versions are newer than the installed one,
        // Hard is returned and Soft is never checked; if only the soft version is newer, Soft is
        // returned.
        Outcome.Success(requiresUpdate(it, ForceUpdateType.Hard) ?: requiresUpdate(it, ForceUpdateType.Soft))
      }
      // A soft update whose version the shopper skipped is not offered again.
      .mapSuccess { update ->
        update.takeUnless { it?.type == ForceUpdateType.Soft && forceUpdateRepository.didSkipSoftUpdateVersion(it.versionNumber).asSuccess() == true }
      }
  }

  // Returns an update only when the configured version is newer than the installed one
  private fun requiresUpdate(versions: Map<ForceUpdateType, String>, type: ForceUpdateType): ForceUpdate? {
    // No entry for this type means no update of this type.
    val requiredVersion = versions[type]?.asAppVersionOrNull() ?: return null
    // If the installed version string fails to parse, no update is returned for either type.
    val currentVersion = appConfigurationProvider.packageConfiguration.versionString.asAppVersionOrNull()
    return if (currentVersion != null && requiredVersion > currentVersion) {
      // The version text comes from the parsed version's toString, not from the raw config string.
      ForceUpdate(requiredVersion.toString(), type)
    } else {
      null
    }
  }

  /** Remembers [forceUpdate]'s version as the soft update the shopper skipped. */
  suspend fun skipSoftUpdate(forceUpdate: ForceUpdate): Outcome<Unit, Error> = forceUpdateRepository.skipSoftUpdateVersion(forceUpdate.versionNumber)
}
