/*
 * Static helper that creates a ViewTranslationRequest.Builder for the given autofill id and
 * virtual child id.
 */
package translation.support;

import android.view.autofill.AutofillId;
import android.view.translation.ViewTranslationRequest;

public abstract class TranslationRequestBuilderFactory {
    public static ViewTranslationRequest.Builder create(AutofillId autofillId, long virtualChildId) {
        return new ViewTranslationRequest.Builder(autofillId, virtualChildId);
    }
}
