/*
 * Merges two CameraX configs into an immutable `OptionsBundle`. The result starts as a copy of
 * `patchConfig`, then every option listed by `appConfig` is written over it with `appConfig`'s
 * priority. The resolution selector option is the one exception: it is combined field by field
 * rather than replaced, so strategies set only in `patchConfig` survive.
 */
package app.config.merge;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.resolutionselector.AspectRatioStrategy;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;

import java.util.Objects;

public abstract class OptionsMerger {
    public static final OptionsBundle mergeOptions(Config appConfig, Config patchConfig) {
        // When both configs are null, the shared empty OptionsBundle is returned without building
        // anything.
        if (appConfig == null && patchConfig == null) {
            return OptionsBundle.emptyBundle();
        }
        // With a null `patchConfig`, the merge starts from an empty mutable bundle, so the result
        // holds only `appConfig`'s options.
        MutableOptionsBundle mergedOptionsBuilder = patchConfig != null ? MutableOptionsBundle.from(patchConfig) : MutableOptionsBundle.create();
        if (appConfig != null) {
            // Each key is visited once, and keys present only in `patchConfig` are left as copied.
            for (Config.Option option2 : appConfig.listOptions()) {
                mergeKey(mergedOptionsBuilder, patchConfig, appConfig, option2);
            }
        }
        return OptionsBundle.from(mergedOptionsBuilder);
    }

    /**
     * `appConfig` must be non-null, while `patchConfig` may be null. Despite their names,
     * `patchValue` holds `appConfig`'s selector and `appValue` holds `patchConfig`'s.
     */
    public static void mergeKey(MutableOptionsBundle mergedOptionsBuilder, Config patchConfig, Config appConfig, Config.Option key) {
        if (Objects.equals(key, ImageOutputConfig.OPTION_RESOLUTION_SELECTOR)) {
            ResolutionSelector patchValue = (ResolutionSelector) appConfig.retrieveOption(key, null);
            ResolutionSelector appValue = patchConfig != null ? (ResolutionSelector) patchConfig.retrieveOption(key, null) : null;
            // The inserted entry always takes `appConfig`'s priority, even when the value comes
            // from `patchConfig`.
            Config.OptionPriority effectivePriority = appConfig.getOptionPriority(key);
            // If `appConfig` has no selector, `patchConfig`'s selector is inserted, and that may
            // itself be null.
            if (patchValue == null) {
                patchValue = appValue;
            } else if (appValue != null) {
                // Start from the existing selector and let non-null strategies of the new one win.
                ResolutionSelector.Builder selectorBuilder = new ResolutionSelector.Builder();
                // These four setters seed the builder with `patchConfig`'s selector, so each field
                // `appConfig` leaves unset keeps that value.
                selectorBuilder.setAspectRatioStrategy(appValue.getAspectRatioStrategy());
                selectorBuilder.setResolutionStrategy(appValue.getResolutionStrategy());
                selectorBuilder.setResolutionFilter(appValue.getResolutionFilter());
                selectorBuilder.setAllowedResolutionMode(appValue.getAllowedResolutionMode());
                // Example: `patchConfig` has aspect ratio A and resolution R, and `appConfig` has
                // only resolution R2. The built selector then has A and R2.
                AspectRatioStrategy aspectRatioStrategy = patchValue.getAspectRatioStrategy();
                if (aspectRatioStrategy != null) {
                    selectorBuilder.setAspectRatioStrategy(aspectRatioStrategy);
                }
                ResolutionStrategy resolutionStrategy = patchValue.getResolutionStrategy();
                if (resolutionStrategy != null) {
                    selectorBuilder.setResolutionStrategy(resolutionStrategy);
                }
                if (patchValue.getResolutionFilter() != null) {
                    selectorBuilder.setResolutionFilter(patchValue.getResolutionFilter());
                }
                // The allowed resolution mode overrides only when it differs from
                // `PREFER_CAPTURE_RATE_OVER_HIGHER_RESOLUTION`, so that mode in `appConfig` never
                // replaces `patchConfig`'s mode.
                if (patchValue.getAllowedResolutionMode() != ResolutionSelector.PREFER_CAPTURE_RATE_OVER_HIGHER_RESOLUTION) {
                    selectorBuilder.setAllowedResolutionMode(patchValue.getAllowedResolutionMode());
                }
                patchValue = selectorBuilder.build();
            }
            mergedOptionsBuilder.insertOption(key, effectivePriority, patchValue);
            return;
        }
        // For every other key, `appConfig`'s value and priority are inserted directly over
        // whatever the `patchConfig` copy held.
        mergedOptionsBuilder.insertOption(key, appConfig.getOptionPriority(key), appConfig.retrieveOption(key));
    }
}
