/*
 * Deferred call that renders the items of a vertical list: invoke casts its first argument to a
 * Composer and hands the captured change mask, that Composer, the item-content lambda and the list
 * to SwiftlyVerticalListKt.verticalListItems.
 */
package app.ui.rebates;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalListKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class VerticalListItems implements Function2 {

    public final List items;

    public final ComposableLambdaImpl itemContent;

    public final int changed;

    public VerticalListItems(List list, ComposableLambdaImpl composableLambdaImpl, int changed) {
        this.items = list;
        this.itemContent = composableLambdaImpl;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        List list = this.items;
        ComposableLambdaImpl composableLambdaImpl = this.itemContent;
        int changed = this.changed;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Returns the callee's result directly, and the change mask goes in as captured.
        return SwiftlyVerticalListKt.verticalListItems(changed, composer, composableLambdaImpl, list);
    }
}
