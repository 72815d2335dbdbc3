/*
 * Captures a list of section items and a changed-flags word, and on invoke passes both with the
 * Composer to SwiftlySectionKt.sectionItems, returning its result.
 */
package jalvofen;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.container.swiftlysection.SwiftlySectionKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

// Restart lambda for the list of section items.
public final class SectionItemsLambda implements Function2 {

    public final int changed;

    public final List items;

    public SectionItemsLambda(int changed, List list) {
        this.items = list;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer it = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming changed argument is unboxed but ignored; only the captured flags reach the
        // call.
        return SwiftlySectionKt.sectionItems(this.changed, it, this.items);
    }
}
