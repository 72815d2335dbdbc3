/*
 * Redraws a banner image by calling SwiftlyBannerImage again with the state, modifier and content
 * scale captured when the instance was built. Compose calls invoke with a composer and a flags
 * integer. That integer is only cast to Integer, which throws if it is null or of another type.
 * The stored changed mask is what gets passed on.
 */
package app.banner.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.caltano.platform.componentlibrary.compose.atom.bannerimage.SwiftlyBannerImageKt;
import com.caltano.platform.ui.componentCore.SwiftlyBannerImageViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerImageContent implements Function2 {
    public final SwiftlyBannerImageViewState state;
    public final Modifier modifier;
    public final ContentScale contentScale;
    public final int changed;

    public BannerImageContent(SwiftlyBannerImageViewState state, Modifier modifier, ContentScale contentScale, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.contentScale = contentScale;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        ContentScale contentScale = this.contentScale;
        // ORing 1 into the stored mask sets bit 0 before updateChangedFlags adjusts it. For
        // example, a stored mask of 6 becomes 7 before that call.
        SwiftlyBannerImageKt.SwiftlyBannerImage(this.state, this.modifier, contentScale, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
