/*
 * A zero-argument function that picks its result by kind. Kind 0 gives Boolean.TRUE, 1 the
 * serializer of the End footer alignment, 2 an upload intent serializer, and any other kind Unit.
 */
package app.config;

import com.caltano.platform.feature.bralevo.presentation.upload.UploadBraleVoIntent;
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScanIntentSupplier implements Function0 {
  // Selects which value invoke() returns.
  public final int kind;

  public ScanIntentSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
case 0:
        return Boolean.TRUE;

case 1:
        // serializer() is called on the End object itself, not on a companion.
        return SwiftlySectionViewState.FooterAlignment.End.INSTANCE.serializer();

case 2:
        return UploadBraleVoIntent.Companion.serializer();

default:
        return Unit.INSTANCE;

    }
  }
}
