/*
 * Runs the cart item sample screen inside a restartable Compose group. It passes
 * Component.SwiftlyCartItem and the shared cart item body to SampleScreen, or skips the group.
 * Last, it hands the ending group a CartItemSampleContent built from i.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.CartItemSampleContent;

/**
 * Sample screen for Component.SwiftlyCartItem. A nonzero i forces the body to run even when skipping is
 * possible.
 */
public abstract class SwiftlyCartItemSampleScreenKt {
    public static final void SwiftlyCartItemSampleScreen(int i, Composer composer) {
        composer.startRestartGroup(-878050423);
        if (i != 0 || !composer.getSkipping()) {
            SampleScreenKt.SampleScreen(Component.SwiftlyCartItem, null, null, null, 0L, SwiftlyCartItemSampleContent.Companion.getInstance(), composer, 196614, 30);
        } else {
            // This keeps what the group emitted last time instead of calling SampleScreen again.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CartItemSampleContent(i));
        }
    }
}
