/*
 * Callback that stores a fixed text share in a caller-owned share-sheet state: the title "Test
 * Title", the body "Text to share", and a semantic image.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.MutableState;

import com.caltano.platform.resources.images.SemanticImage;
import com.caltano.platform.ui.componentCore.SwiftlyImageSource;
import com.caltano.platform.ui.componentCore.SwiftlyShareSheetViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SharedTextStateSetter implements Function0 {
    public final MutableState sharedState;

    public SharedTextStateSetter(MutableState mutableState) {
        this.sharedState = mutableState;
    }

    @Override
    public final Object invoke() {
        // The trailing lambda does nothing but return Unit, and each call builds a fresh
        // SharedText object.
        this.sharedState.setValue(new SwiftlyShareSheetViewState.SharedText("", "Test Title", "Text to share", new SwiftlyImageSource.Semantic(SemanticImage.SwiftlyRewardImage), null, () -> Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
