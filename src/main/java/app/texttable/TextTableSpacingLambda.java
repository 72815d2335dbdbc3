/*
 * Replays textTableRows for a stored item list with start and end spacing styles, changed flags
 * and a default mask, when invoked with a Composer and an Integer.
 */
package app.texttable;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlytexttable.SwiftlyTextTableKt;
import com.caltano.platform.ui.componentCore.SpacingStyle;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class TextTableSpacingLambda implements Function2 {
    public final ArrayList $items;
    public final int $$changed;
    public final int $$default;
    public final SpacingStyle $endSpacing;
    public final SpacingStyle $startSpacing;

    /**
     * The list reference is kept as is, not copied, so each invoke passes the list with whatever
     * contents it holds at that moment.
     */
    public TextTableSpacingLambda(ArrayList items, int changed, SpacingStyle startSpacing, SpacingStyle endSpacing, int defaults) {
        this.$items = items;
        this.$$changed = changed;
        this.$startSpacing = startSpacing;
        this.$endSpacing = endSpacing;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The arguments go out in a different order from the constructor: flags, defaults,
        // composer, start, end, then items, and the callee's result is returned.
        return SwiftlyTextTableKt.textTableRows(this.$$changed, this.$$default, composer, this.$startSpacing, this.$endSpacing, this.$items);
    }
}
