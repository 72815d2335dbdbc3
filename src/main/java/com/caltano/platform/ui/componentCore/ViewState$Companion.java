/*
 * Supplies a fresh random UUID string on every call, never a cached one.
 */
package com.caltano.platform.ui.componentCore;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

public final class ViewState$Companion {
  @NotNull
  public static String getUNIQUE_ID() {
    return UUID.randomUUID().toString();
  }
}
