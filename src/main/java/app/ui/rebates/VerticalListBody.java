/*
 * Captures the arguments of a vertical-list body call so it can be run later as a two-argument
 * Compose callback. invoke takes the Composer from its first argument, ignores the value of the
 * second, and passes the seven captured values straight to SwiftlyVerticalListKt.verticalListBody,
 * returning whatever that call returns.
 */
package app.ui.rebates;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.container.swiftlyverticallist.SwiftlyVerticalListKt;
import com.caltano.platform.ui.componentCore.SwiftlyHeadlineViewState;
import com.caltano.platform.ui.componentCore.SwiftlyVerticalListLayoutStyle;
import com.caltano.platform.ui.componentCore.ViewState;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class VerticalListBody implements Function2 {

    public final boolean enabled;

    public final ViewState viewState;

    public final SwiftlyHeadlineViewState headline;

    public final SwiftlyVerticalListLayoutStyle layoutStyle;

    public final List items;

    public final Function3 itemContent;

    /**
     * Change bitmask captured at construction; invoke forwards it unchanged as the first argument
     * of verticalListBody.
     */
    public final int changed;

    public VerticalListBody(boolean enabled, ViewState viewState, SwiftlyHeadlineViewState swiftlyHeadlineViewState, SwiftlyVerticalListLayoutStyle swiftlyVerticalListLayoutStyle, List list, Function3 function3, int changed) {
        this.enabled = enabled;
        this.viewState = viewState;
        this.headline = swiftlyHeadlineViewState;
        this.layoutStyle = swiftlyVerticalListLayoutStyle;
        this.items = list;
        this.itemContent = function3;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        boolean enabled = this.enabled;
        ViewState viewState = this.viewState;
        SwiftlyHeadlineViewState swiftlyHeadlineViewState = this.headline;
        SwiftlyVerticalListLayoutStyle swiftlyVerticalListLayoutStyle = this.layoutStyle;
        List list = this.items;
        Function3 function3 = this.itemContent;
        int changed = this.changed;
        // The call order differs from the fields: changed and composer come first, then headline,
        // layout style, view state, items and item content, with enabled last; keep both sides in
        // step when changing either signature.
        return SwiftlyVerticalListKt.verticalListBody(changed, composer, swiftlyHeadlineViewState, swiftlyVerticalListLayoutStyle, viewState, list, function3, enabled);
    }
}
