/*
 * Replays the Navigation composable with six objects captured at construction, in the shape of a
 * two-argument Kotlin function that takes a Composer and a boxed int. Each invoke forwards the
 * captured objects unchanged, recomputes changed flags from the stored bits and returns Unit. No
 * field is written after construction, so one instance can be invoked any number of times with the
 * same inputs.
 */
package app.navigation3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LifecycleOwner;

import com.caltano.platform.framework.compose.navigation.NavigationConfigurationHelper;
import com.caltano.platform.framework.compose.navigation.NavigationEventHandler;
import com.caltano.platform.framework.compose.navigation.NavigationKt;
import com.caltano.platform.navigation.DefaultNavigationContextSwitcher;
import com.caltano.platform.util.badgenotificationchannel.DefaultBadgeNotificationChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationComposable implements Function2 {
    public final NavigationConfigurationHelper configHelper;
    public final DefaultNavigationContextSwitcher contextSwitcher;
    public final NavigationEventHandler eventHandler;
    public final DefaultBadgeNotificationChannel badgeChannel;
    public final Function0 onBack;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Changed bits kept from the original call; invoke sets their lowest bit before passing them
     * on.
     */
    public final int changedBits;

    public NavigationComposable(NavigationConfigurationHelper configHelper, DefaultNavigationContextSwitcher contextSwitcher,
                                NavigationEventHandler eventHandler, DefaultBadgeNotificationChannel badgeChannel,
                                Function0 onBack, LifecycleOwner lifecycleOwner, int changedBits) {
        this.configHelper = configHelper;
        this.contextSwitcher = contextSwitcher;
        this.eventHandler = eventHandler;
        this.badgeChannel = badgeChannel;
        this.onBack = onBack;
        this.lifecycleOwner = lifecycleOwner;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is only cast to Integer and dereferenced, so null or a non-Integer
        // throws, but its value is never used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, stored bits 6 become 7 (6 | 1) before updateChangedFlags transforms them;
        // the trailing 0 below is passed as is.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        NavigationKt.Navigation(configHelper, contextSwitcher, eventHandler,
                badgeChannel, onBack, lifecycleOwner, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
