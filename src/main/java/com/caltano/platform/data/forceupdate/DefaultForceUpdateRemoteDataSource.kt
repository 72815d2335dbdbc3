package com.caltano.platform.data.forceupdate

import com.caltano.platform.framework.config.RemoteConfigSource

/** Where the upgrade versions are read: the remote config keys UPGRADE_HARD_VERSION and UPGRADE_SOFT_VERSION. */
public class DefaultForceUpdateRemoteDataSource(
  public val remoteConfigSource: RemoteConfigSource,
)
