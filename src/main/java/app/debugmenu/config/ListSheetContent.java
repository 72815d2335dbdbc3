/*
 * Compose restart lambda that redraws the list bottom sheet for a captured content object and view
 * model. invoke unboxes and ignores the changed value Compose passes in, then forwards the stored
 * mask, the Composer, the content and the view model to updateListBottomSheetContent and returns
 * its result.
 */
package app.debugmenu.config;

import androidx.compose.runtime.Composer;

import com.caltano.platform.feature.debugmenu.compose.debugmenu.DebugMenuScreenKt;
import com.caltano.platform.feature.debugmenu.presentation.ListBottomSheetContent;
import com.caltano.platform.feature.debugmenu.presentation.MutableConfigurationViewModel;

import kotlin.jvm.functions.Function2;

public final class ListSheetContent implements Function2 {
    public final int $$changed;
    public final ListBottomSheetContent $content;
    public final MutableConfigurationViewModel $viewModel;

    public ListSheetContent(ListBottomSheetContent listBottomSheetContent, MutableConfigurationViewModel mutableConfigurationViewModel, int i) {
        this.$content = listBottomSheetContent;
        this.$viewModel = mutableConfigurationViewModel;
        this.$$changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The mask reaches the callee unchanged, without the lowest bit set and without
        // updateChangedFlags.
        return DebugMenuScreenKt.updateListBottomSheetContent(this.$$changed, (Composer) obj, this.$content, this.$viewModel);
    }
}
