/*
 * Builds two shared toggle fixtures, one checked and one unchecked, in the static initializer when
 * the class is first used; each pairs its label and checked flag with its own Function1 callback
 * object.
 */
package com.caltano.platform.ui.componentCore;

import app.cashback.lambdas.PageChangeLogger;

import app.lambdas2.WelcomeResetLambda;
import kotlin.jvm.functions.Function1;

public abstract class FakeToggleViewState {
  public static final SwiftlyToggleViewState.Loaded loadedChecked;

  public static final SwiftlyToggleViewState.Loaded loadedUnchecked;

  static {
    loadedChecked = new SwiftlyToggleViewState.Loaded("Loaded Checked", true, (Function1) new WelcomeResetLambda(0));
    loadedUnchecked = new SwiftlyToggleViewState.Loaded("Loaded Unchecked", false, (Function1) new PageChangeLogger(1));
    new SwiftlyToggleViewState.Loading("Loading");
  }
}
