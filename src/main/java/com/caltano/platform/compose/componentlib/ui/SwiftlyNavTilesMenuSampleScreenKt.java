package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.NavTilesMenuSampleScreenContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Sample screen for Component.SwiftlyNavTilesMenu. A nonzero i forces the body to run even when skipping is
 * possible.
 */
public abstract class SwiftlyNavTilesMenuSampleScreenKt {
    public static final void SwiftlyNavTilesMenuSampleScreen(int i, Composer composer) {
        composer.startRestartGroup(997590231);
        if (i != 0 || !composer.getSkipping()) {
            // The content holder is a composable invoke(); the frame takes it as a (Composer, changed) lambda.
            Function2<Composer, Integer, Unit> content = (contentComposer, contentChanged) -> {
                new SwiftlyNavTilesMenuSampleContent().invoke(contentComposer, 0);
                return Unit.INSTANCE;
            };
            SampleScreenKt.SampleScreen(Component.SwiftlyNavTilesMenu, null, null, null, 0L, content, composer, 196614, 30);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new NavTilesMenuSampleScreenContent(i));
        }
    }
}
