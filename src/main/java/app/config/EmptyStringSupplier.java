/*
 * A zero-argument function whose kind picks the result: 0 gives an empty string, 1 gives a
 * footer-alignment serializer, and any other kind gives an upload external-event serializer.
 */
package app.config;

import com.caltano.platform.feature.bralevo.presentation.upload.UploadBraleVoExternalEvent;
import com.caltano.platform.ui.componentCore.SwiftlySectionViewState;

import kotlin.jvm.functions.Function0;

public final class EmptyStringSupplier implements Function0 {
  // Selects which value invoke() returns.
  public final int kind;

  public EmptyStringSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
case 0:
        return "";

case 1:
        return SwiftlySectionViewState.FooterAlignment.Companion.serializer();

// Negative kinds land here too.
default:
        return UploadBraleVoExternalEvent.Companion.serializer();

    }
  }
}
