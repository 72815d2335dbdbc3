/*
 * Draws the Share icon for the top bar. A single stateless instance takes a composer and change
 * flags, resolves the Share semantic icon to a painter, and tints it with the top nav bar action
 * colour from the current theme.
 */
package com.caltano.platform.componentlibrary.compose.molecule.swiftlytopbar;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.ui.graphics.painter.Painter;

import com.caltano.platform.componentlibrary.compose.ComposeSwiftlyColor;
import com.caltano.platform.componentlibrary.compose.SwiftlyIconResolverKt;
import com.caltano.platform.componentlibrary.compose.SwiftlyThemeKt;
import com.caltano.platform.resources.images.SemanticIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ComposableSingletons$SwiftlyTopBarKt$lambda_1$1 implements Function2 {
    public static final ComposableSingletons$SwiftlyTopBarKt$lambda_1$1 INSTANCE = new ComposableSingletons$SwiftlyTopBarKt$lambda_1$1();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl composerImpl;
        // Drawing is skipped when the low two bits of the flags equal 2 and the composer can skip.
        // For example, changed 6 gives 6 & 3 = 2 and may skip, while 0 or 1 always draws.
        if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            Painter painter = SwiftlyIconResolverKt.painter(SemanticIcon.Share, composer);
            // The tint is read from LocalComposeSwiftlyColor, so it follows whichever theme
            // provides that local. The composer must be a ComposerImpl or the cast throws.
            StaticProvidableCompositionLocal localColor = SwiftlyThemeKt.LocalComposeSwiftlyColor;
            // "Share" is the icon's content description, the text that accessibility services read
            // out.
            IconKt.Icon_ww6aTOc_2(painter, "Share", null,
                    ((ComposeSwiftlyColor) ((ComposerImpl) composer).consume(localColor)).getTopNavBarActionOnTopNavBar_0d7_KjU(),
                    composer, 0, 4);
        }
        return Unit.INSTANCE;
    }

    public ComposableSingletons$SwiftlyTopBarKt$lambda_1$1() {
    }
}
