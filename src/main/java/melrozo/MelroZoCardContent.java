/*
 * Compose restart lambda that redraws a member card through updateMemberCard, using the card view
 * state, modifier and changed mask captured at construction. invoke unboxes the changed value
 * Compose passes and ignores it. The Composer is cast from the first argument, and the callee's
 * result is returned as is.
 */
package melrozo;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlymembersheet.SwiftlyMelroZoKt;
import com.caltano.platform.ui.componentCore.SwiftlyMemberCardViewState;

import kotlin.jvm.functions.Function2;

public final class MelroZoCardContent implements Function2 {
    public final SwiftlyMemberCardViewState cardViewState;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The mask is stored exactly as given, and invoke forwards it without change.
     */
    public MelroZoCardContent(SwiftlyMemberCardViewState swiftlyMemberCardViewState, Modifier modifier, int i) {
        this.cardViewState = swiftlyMemberCardViewState;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Unlike MelroZoContent, the stored flags reach the callee without the lowest bit set.
        return SwiftlyMelroZoKt.updateMemberCard(this.changedFlags, (Composer) obj, this.modifier, this.cardViewState);
    }
}
