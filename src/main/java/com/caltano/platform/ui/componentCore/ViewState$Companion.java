package com.caltano.platform.ui.componentCore;

import org.jetbrains.annotations.NotNull;

import unnamed.UuidHelper;

public final class ViewState.Companion {
  @NotNull
  public static String getUNIQUE_ID() {
    return UuidHelper.randomUuid("randomUUID(...)", "toString(...)");
  }
}
