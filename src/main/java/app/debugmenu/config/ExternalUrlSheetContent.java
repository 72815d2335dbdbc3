/*
 * Compose restart lambda that redraws the external-URL bottom sheet for a captured content object
 * and view model. invoke unboxes and discards the changed value Compose supplies. It then hands
 * the stored mask, the Composer, the content and the view model to
 * updateExternalUrlBottomSheetContent, and returns that call's result.
 */
package app.debugmenu.config;

import androidx.compose.runtime.Composer;

import com.caltano.platform.feature.debugmenu.compose.debugmenu.DebugMenuScreenKt;
import com.caltano.platform.feature.debugmenu.presentation.ExternalUrlBottomSheetContent;
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationViewModel;

import kotlin.jvm.functions.Function2;

public final class ExternalUrlSheetContent implements Function2 {
    public final int $$changed;
    public final ExternalUrlBottomSheetContent $content;
    public final MutableConfigurationViewModel $viewModel;

    public ExternalUrlSheetContent(ExternalUrlBottomSheetContent externalUrlBottomSheetContent, MutableConfigurationViewModel mutableConfigurationViewModel, int i) {
        this.$content = externalUrlBottomSheetContent;
        this.$viewModel = mutableConfigurationViewModel;
        this.$$changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The stored mask is passed as is: its lowest bit is not set and it does not go through
        // updateChangedFlags.
        return DebugMenuScreenKt.updateExternalUrlBottomSheetContent(this.$$changed, (Composer) obj, this.$content, this.$viewModel);
    }
}
