/*
 * Reports the current display theme as "light" or "dark" by reading the night-mode bits from the
 * tracked context's configuration. A night value picks Dark, the not-night value picks Light, and
 * any other value falls back to Light. Each branch logs its choice at Info level before the theme
 * is mapped to its string.
 */
package app.settings;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;

import com.caltano.platform.framework.data.cache.DefaultAnalyticsCoordinator;
import com.caltano.platform.util.SlogKt;
import com.caltano.platform.util.theme.DisplayTheme;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

public final class ThemeNameProvider implements Function0 {
    public final DefaultAnalyticsCoordinator coordinator;

    public ThemeNameProvider(DefaultAnalyticsCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public final Object invoke() {
        // night-mode bits of uiMode: 16 = not night, 32 = night
        int nightMode = coordinator.themeTracker.getContext().getResources().getConfiguration().uiMode & 48;
        DisplayTheme theme;
        // Masking with 48 keeps only those two bits, so a uiMode of 33 gives 32 and selects Dark,
        // while 0 goes to the Light default below.
        if (nightMode != 16) {
            if (nightMode != 32) {
                theme = DisplayTheme.Light;
                Logger logger = SlogKt.logger;
                String tag = logger.getTag();
                Severity severity = Severity.Info;
                // The message is sent only when the logger's minimum severity is Info or lower; a
                // stricter setting skips logging without changing the returned theme.
                if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                    logger.processLog(severity, tag, null, "Theme: Light (Default)");
                }
            } else {
                theme = DisplayTheme.Dark;
                Logger logger = SlogKt.logger;
                String tag = logger.getTag();
                Severity severity = Severity.Info;
                if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                    logger.processLog(severity, tag, null, "Theme: Dark");
                }
            }
        } else {
            theme = DisplayTheme.Light;
            Logger logger = SlogKt.logger;
            String tag = logger.getTag();
            Severity severity = Severity.Info;
            if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
                logger.processLog(severity, tag, null, "Theme: Light");
            }
        }
        // The string comes from the enum's ordinal, so reordering DisplayTheme constants changes
        // the mapping, and an ordinal above 1 throws NoWhenBranchMatchedException.
        switch (theme.ordinal()) {
            case 0:
                return "light";
            case 1:
                return "dark";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
