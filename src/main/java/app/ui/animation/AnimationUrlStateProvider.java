/*
 * Supplier whose kind picks its result: 0 yields the serializer of
 * SwiftlyRemoteAnimationJsonUrlViewState from its companion, and every other kind, negatives
 * included, yields Unit.
 */
package app.ui.animation;

import com.caltano.platform.ui.componentCore.animation.SwiftlyRemoteAnimationJsonUrlViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationUrlStateProvider implements Function0 {
    // Selects what this instance returns.
    public final int kind;

    public AnimationUrlStateProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SwiftlyRemoteAnimationJsonUrlViewState.Companion.serializer();
            default:
                return Unit.INSTANCE;
        }
    }
}
