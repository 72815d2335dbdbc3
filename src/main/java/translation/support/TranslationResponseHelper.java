/*
 * Static helper that reads back, from a ViewTranslationResponse, the value stored under the
 * request text key, ID_TEXT.
 */
package translation.support;

import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class TranslationResponseHelper {
    public static TranslationResponseValue getTextValue(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue(ViewTranslationRequest.ID_TEXT);
    }
}
