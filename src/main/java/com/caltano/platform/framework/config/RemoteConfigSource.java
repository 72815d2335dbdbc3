/*
 * Declares typed lookups of a remote configuration parameter by name, each returning a boxed type
 * that permits null results.
 */
package com.caltano.platform.framework.config;

import org.jetbrains.annotations.NotNull;

public interface RemoteConfigSource {

  Long getLongOrNull(@NotNull String param);

  String getStringOrNull(@NotNull String param);

  Integer getIntOrNull(@NotNull String param);

  Double getDoubleOrNull(@NotNull String param);

  Boolean getBooleanOrNull(@NotNull String param);
}
