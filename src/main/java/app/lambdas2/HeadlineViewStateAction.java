/*
 * Returns the SwiftlyHeadlineViewState serializer from its companion on each call and takes no
 * arguments.
 */
package app.lambdas2;

import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState;

import kotlin.jvm.functions.Function0;

public final class HeadlineViewStateAction implements Function0 {
  @Override
  public Object invoke() {
    return SwiftlyHeadlineViewState.Companion.serializer();
  }
}
