/*
 * Composes the sample screen for Component.SwiftlyStoreLocator inside one restart group, passing
 * the store-locator content to SampleScreen. The body can be skipped, and afterwards a
 * StoreLocatorSampleScreenRestart built from i is registered for later reruns.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import samplescreen.StoreLocatorSampleScreenRestart;

public abstract class SwiftlyStoreLocatorSampleScreenKt {
    public static final void SwiftlyStoreLocatorSampleScreen(final int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(910681242);
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlyStoreLocator;
            // The null and 0L arguments fill the SampleScreen slots between the component and the
            // content, which the top-bar screen in this package fills with spacing and a color.
            SampleScreenKt.SampleScreen(component, null, null, null, 0L, SwiftlyStoreLocatorSampleScreenComposables.screenContent, composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new StoreLocatorSampleScreenRestart(i));
        }
    }
}
