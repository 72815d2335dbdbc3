/*
 * When invoked, replaces the value of the captured MutableState with a new SharedLink share-sheet
 * state, so composables reading that state see the change.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.MutableState;

import com.caltano.platform.resources.images.SemanticImage;
import com.caltano.platform.ui.componentCore.SwiftlyImageSource;
import com.caltano.platform.ui.componentCore.SwiftlyShareSheetViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareLinkUpdater implements Function0 {
    public final MutableState $linkState;

    public ShareLinkUpdater(MutableState mutableState) {
        this.$linkState = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.$linkState;
        String linkUrl = "https://developer.android.com/training/sharing/send";
        SwiftlyImageSource.Semantic value = new SwiftlyImageSource.Semantic(SemanticImage.ShoppingListOnboardingNarrative1);
        // A new SharedLink is built on each call from an empty string, a fixed URL, a "Title"
        // string, a semantic image constant, a null argument and a callback that only returns
        // Unit.
        mutableState.setValue(new SwiftlyShareSheetViewState.SharedLink("", linkUrl, "Title", value, null, () -> Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
