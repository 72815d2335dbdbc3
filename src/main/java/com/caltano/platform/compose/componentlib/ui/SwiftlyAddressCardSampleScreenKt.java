/*
 * Composable showing the address card demo through SampleScreen, passing the SwiftlyAddressCard
 * entry and the address card preview content.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import app.componentlibrary.demo.AddressCardSampleScreenContent;

import com.caltano.platform.compose.componentlib.Component;

public abstract class SwiftlyAddressCardSampleScreenKt {
    public static final void SwiftlyAddressCardSampleScreen(int changed, Composer composer) {
        Composer composerImpl = composer;
        // This group key pairs with endRestartGroup, which both branches reach.
        composerImpl.startRestartGroup(-1150403718);
        if (changed != 0 || !composerImpl.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyAddressCard, null, null, null, 0L, SwiftlyAddressCardSampleScreenKtKt.getAddressCardPreview(), composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // A non-null scope means the runtime may restart this group on its own, using the object
        // built from changed.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new AddressCardSampleScreenContent(changed));
        }
    }
}
