/*
 * Preview function that renders every shopping-list-item fake via FakeViewStatePreview inside a
 * restart group, registering itself so the composer can run it again later.
 */
package com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem;

import app.shoppinglist.ui.ShoppingListItemPreviewContent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

public abstract class SwiftlyShoppingListItemPreviewKt {
    public static final void SwiftlyShoppingListItemPreview(int i, Composer composer) {
        Composer $composer = composer;
        $composer.startRestartGroup(1045100463);
        // Work runs when i is nonzero or when the composer cannot skip; only i equal to 0 with
        // skipping allowed jumps to the group end.
        if (i != 0 || !$composer.getSkipping()) {
            FakeViewStatePreviewKt.FakeViewStatePreview(new SwiftlyFakeShoppingListItemViewState(), $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        // When a scope is returned, ShoppingListItemPreviewContent holding the same i is stored as
        // its update block; a null scope needs no registration.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ShoppingListItemPreviewContent(i));
        }
    }
}
