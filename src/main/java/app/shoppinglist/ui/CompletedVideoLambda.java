/*
 * Puts one of two composable calls behind a single Function2, chosen by which constructor is used.
 * The completed-item constructor sets variant 0 and stores an
 * OldSwiftlyShoppingListItemViewState$Completed. The modifier-first constructor sets variant 1 and
 * stores a SwiftlyVideoPlayerViewState. Both kinds share the untyped state field, which invoke
 * casts back according to variant.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.OldSwiftlyShoppingListItemKt;
import com.caltano.platform.compose.brandlandingpage.video.SwiftlyVideoPlayerKt;
import com.caltano.platform.ui.brandlandingpage.presentation.video.SwiftlyVideoPlayerViewState;
import com.caltano.platform.ui.componentCore.OldSwiftlyShoppingListItemViewState$Completed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompletedVideoLambda implements Function2 {
    // 0 restarts the completed item, 1 restarts the video player.
    public final int variant;
    public final Modifier modifier;
    /**
     * Holds either view state, and its real type always matches variant because each constructor
     * sets both together.
     */
    public final Object state;
    public final int changed;

    public CompletedVideoLambda(OldSwiftlyShoppingListItemViewState$Completed completed, Modifier modifier, int changed) {
        this.variant = 0;
        this.state = completed;
        this.modifier = modifier;
        this.changed = changed;
    }

    public CompletedVideoLambda(Modifier modifier, SwiftlyVideoPlayerViewState swiftlyVideoPlayerViewState, int changed) {
        this.variant = 1;
        this.modifier = modifier;
        this.state = swiftlyVideoPlayerViewState;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int variant = this.variant;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The incoming Integer is only type-checked and its value is ignored. Since the
        // constructors set only 0 or 1, default is reached only for the video player.
        switch (variant) {
            case 0:
                return OldSwiftlyShoppingListItemKt.completedContent(this.changed, composer, this.modifier, (OldSwiftlyShoppingListItemViewState$Completed) this.state);
            default:
                // Only this branch sets bit 0 of the stored flags before updateChangedFlags, so
                // changed 4 becomes 5. It returns Unit, whereas case 0 returns completedContent's
                // own result.
                SwiftlyVideoPlayerKt.SwiftlyVideoPlayer(this.modifier, (SwiftlyVideoPlayerViewState) this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
