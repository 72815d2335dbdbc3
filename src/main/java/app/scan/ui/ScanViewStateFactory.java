package app.scan.ui;

import com.caltano.platform.ui.componentCore.scan.SwiftlyScanViewState;

import kotlin.jvm.functions.Function0;

/**
 * Captures nothing, so every call yields SwiftlyScanViewState's serializer.
 */
public final class ScanViewStateFactory implements Function0 {
   @Override
   public final Object invoke() {
      return SwiftlyScanViewState.Companion.serializer();
   }
}
