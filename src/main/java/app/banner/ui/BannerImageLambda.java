/*
 * Holds a banner image state, a content scale and a changed mask. On each invoke it hands them,
 * with the current composer, to updateErrorImage and returns whatever that call returns.
 */
package app.banner.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.ContentScale;

import com.caltano.platform.componentlibrary.compose.atom.bannerimage.SwiftlyBannerImageKt;
import com.caltano.platform.ui.componentCore.SwiftlyBannerImageViewState;

import kotlin.jvm.functions.Function2;

public final class BannerImageLambda implements Function2 {
    public final SwiftlyBannerImageViewState state;
    public final ContentScale contentScale;
    public final int changed;

    public BannerImageLambda(SwiftlyBannerImageViewState state, ContentScale contentScale, int changed) {
        this.state = state;
        this.contentScale = contentScale;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = this.changed;
        SwiftlyBannerImageViewState swiftlyBannerImageViewState = this.state;
        ContentScale contentScale = this.contentScale;
        // The stored mask goes over as is, with no bit 0 set and no updateChangedFlags step. The
        // argument order is mask, composer, scale, state, which differs from the field order.
        return SwiftlyBannerImageKt.updateErrorImage(changed, composer, contentScale, swiftlyBannerImageViewState);
    }
}
