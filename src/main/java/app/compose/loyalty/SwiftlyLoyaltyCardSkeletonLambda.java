/*
 * Compose restart function for the collapsed loyalty card skeleton. On invoke it calls
 * SwiftlyLoyaltyCardCollapsedSkeleton with the given composer and the captured changed mask, after
 * bit 0 is set and the mask goes through updateChangedFlags, then returns Unit.
 */
package app.compose.loyalty;

public final class SwiftlyLoyaltyCardSkeletonLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;

    public SwiftlyLoyaltyCardSkeletonLambda(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        com.caltano.platform.componentlibrary.compose.organism.swiftlyloyaltycard.collapsed.SwiftlyLoyaltyCardCollapsedKt.SwiftlyLoyaltyCardCollapsedSkeleton(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
