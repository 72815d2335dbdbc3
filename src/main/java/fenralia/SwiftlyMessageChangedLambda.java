/*
 * A Function2 that calls SwiftlyMessageKt.updateMessageSkeleton with the captured $$changed and
 * the given composer and returns that call's result unchanged. The second invoke argument is read
 * and ignored.
 */
package fenralia;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlymessage.SwiftlyMessageKt;

import kotlin.jvm.functions.Function2;

public final class SwiftlyMessageChangedLambda implements Function2 {
    public final int $$changed;

    public SwiftlyMessageChangedLambda(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).intValue();

        return SwiftlyMessageKt.updateMessageSkeleton(this.$$changed, (Composer) composer);
    }
}
