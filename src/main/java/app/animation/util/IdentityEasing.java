/*
 * Easing that maps each fraction to itself, giving linear progress, so 0.25 stays 0.25.
 */
package app.animation.util;

import androidx.compose.animation.core.Easing;

public final class IdentityEasing implements Easing {
    @Override // androidx.compose.animation.core.Easing
    public final float transform(float f) {
        return f;
    }
}
