package com.caltano.platform.data.forceupdate

import com.caltano.platform.framework.errors.Error
import com.caltano.platform.framework.outcome.Outcome

/**
 * The default force update repository.
 *
 * @param forceUpdateRemoteDataSource The remote data source for force update.
 * @param forceUpdateLocalDataSource The local data source where we store the version number.
 */
public class DefaultForceUpdateRepository internal constructor(
  internal val forceUpdateRemoteDataSource: DefaultForceUpdateRemoteDataSource,
  private val forceUpdateLocalDataSource: ForceUpdateLocalDataSource,
) {

  /**
   * Load the version number from local data source and check if the [version] provided
   * is equal to the version number.
   *
   * @param version The version number that we want to compare.
   *
   * @return True if [version] provided is equal to the version number.
   */
  public suspend fun didSkipSoftUpdateVersion(
    version: String
  ): Outcome<Boolean, Error> = forceUpdateLocalDataSource.getVersionNumber().mapSuccess{ versionNumber ->
    versionNumber == version
  }

  /** Stores [version] as the skipped soft update's version, for [didSkipSoftUpdateVersion]. */
  public suspend fun skipSoftUpdateVersion(version: String): Outcome<Unit, Error> = forceUpdateLocalDataSource.storeVersionNumber(version)


}
