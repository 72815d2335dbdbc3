package com.caltano.platform.data.forceupdate

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory

/**
 * The local data source for the force update information. Used for
 * saving and retrieving values for the latest version.
 *
 * @param settingsFactory The factory responsible for creating the settings instances.
 */
public class ForceUpdateLocalDataSource internal constructor(
  settingsFactory: AndroidSwiftlySettingsFactory,
) : Clearable {

  /**
   * All values live under the "force-update" settings name, so clear() wipes only this store.
   */
  private val settings = settingsFactory.create("force-update")

  /**
   * Reset the whole settings to empty.
   */
  override suspend fun clear() {
    settings.clearAsync()
  }

  /**
   * Save [version] to settings
   *
   * @param version The version number that we want to save to settings.
   */
  public suspend fun storeVersionNumber(version: String): Outcome<Unit, Error> {
    settings.suspendSettings.putString(key = "version-number", value = version)
    // Success is returned whenever putString returns; this method never produces a failure
    // outcome.
    return Outcome.Success(Unit)
  }

  /**
   * Fetch the version number from settings.
   *
   * @return the version number from settings or null if it doesn't exist.
   */
  public suspend fun getVersionNumber(): Outcome<String?, Error> {
    val value = settings.suspendSettings.getStringOrNull("version-number")
    return Outcome.Success(value)
  }
}
