/*
 * A no-argument function whose invoke() returns the result of
 * ReceiptSubmissionGalleryIntent.create(), the receipt-submission gallery intent.
 */
package brarero;

import com.caltano.platform.feature.bralevo.presentation.gallery.ReceiptSubmissionGalleryIntent;

import kotlin.jvm.functions.Function0;

public final class BrareRoIntentSupplier implements Function0 {

    @Override
    public final Object invoke() {
        return ReceiptSubmissionGalleryIntent.create();
    }
}
