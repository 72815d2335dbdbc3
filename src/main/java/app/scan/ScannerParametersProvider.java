/*
 * Builds a Koin ParametersHolder for the scanner. Each invoke packs the preview view, the
 * lifecycle owner and the barcode, success and failure callbacks into parametersOf in a fixed
 * order.
 */
package app.scan;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolderKt;

public final class ScannerParametersProvider implements Function0 {
    public final PreviewView previewView;
    public final LifecycleOwner lifecycleOwner;
    public final Function2 onBarcode;
    public final Function1 onSuccess;
    public final Function1 onFailure;

    public ScannerParametersProvider(
            PreviewView previewView,
            LifecycleOwner lifecycleOwner,
            Function2 onBarcode,
            Function1 onSuccess,
            Function1 onFailure
    ) {
        this.previewView = previewView;
        this.lifecycleOwner = lifecycleOwner;
        this.onBarcode = onBarcode;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke() {
        // A new holder is made on every call. The order previewView, lifecycleOwner, onBarcode,
        // onSuccess, onFailure must match any definition that reads these parameters by index.
        return ParametersHolderKt.parametersOf(
                previewView,
                lifecycleOwner,
                onBarcode,
                onSuccess,
                onFailure
        );
    }
}
