/*
 * Static helper that stores a translation request value in a ViewTranslationRequest.Builder under
 * the standard text key, ID_TEXT.
 */
package translation.support;

import android.view.translation.TranslationRequestValue;
import android.view.translation.ViewTranslationRequest;

public abstract class TranslationRequestHelper {
    public static void setTextValue(ViewTranslationRequest.Builder builder, TranslationRequestValue translationRequestValue) {
        builder.setValue(ViewTranslationRequest.ID_TEXT, translationRequestValue);
    }
}
