/*
 * Function2 that, when invoked with a Composer, hands the captured shared image, context, image
 * file provider and flag word to recomposeSharedImage and returns whatever that call returns. The
 * four fields are set once in the constructor and never change, so every invocation replays the
 * same arguments.
 */
package app.shareSheet;

import android.content.Context;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.container.swiftlysharesheet.SwiftlyShareSheetKt;
import com.caltano.platform.componentlibrary.compose.util.SwiftlyImageFileProvider;
import com.caltano.platform.ui.componentCore.SwiftlyShareSheetViewState;

import kotlin.jvm.functions.Function2;

public final class ShareImageLambda implements Function2 {
    /**
     * Flag word passed unchanged as the first argument of recomposeSharedImage.
     */
    public final int $$changed;
    public final Context $context;
    public final SwiftlyImageFileProvider $imageFileProvider;
    public final SwiftlyShareSheetViewState.SharedImage $sharedImage;

    public ShareImageLambda(SwiftlyShareSheetViewState.SharedImage sharedImage, Context context, SwiftlyImageFileProvider swiftlyImageFileProvider, int i) {
        this.$sharedImage = sharedImage;
        this.$context = context;
        this.$imageFileProvider = swiftlyImageFileProvider;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SwiftlyImageFileProvider swiftlyImageFileProvider = this.$imageFileProvider;
        int i = this.$$changed;
        SwiftlyShareSheetViewState.SharedImage sharedImage = this.$sharedImage;
        // Argument order differs from the constructor's: flags, context, composer, provider, then
        // the image.
        return SwiftlyShareSheetKt.recomposeSharedImage(i, this.$context, composer, swiftlyImageFileProvider, sharedImage);
    }
}
