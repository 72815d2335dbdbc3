/*
 * Forwards a click on an icon tag to the style's onIconClicked handler, passing the status tag's
 * text. The captured style must be an IconTag, because invoke casts it and throws
 * ClassCastException otherwise.
 */
package addressitem;

import com.caltano.platform.ui.componentCore.SwiftlyAddressItemStyle;
import com.caltano.platform.ui.componentCore.SwiftlyAddressItemStyle.IconTag;
import com.caltano.platform.ui.componentCore.SwiftlyStatusTagViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IconTagTextAction implements Function0<Object> {
    public final SwiftlyAddressItemStyle style;

    public IconTagTextAction(SwiftlyAddressItemStyle swiftlyAddressItemStyle) {
        this.style = swiftlyAddressItemStyle;
    }

    @Override
    public final Object invoke() {
        SwiftlyAddressItemStyle.IconTag iconTag = (SwiftlyAddressItemStyle.IconTag) this.style;
        Function1<String, Unit> function1 = iconTag.getOnIconClicked();
        // With no handler set, the status tag is never read and Unit is returned.
        if (function1 != null) {
            SwiftlyStatusTagViewState.Default statusTag = iconTag.getStatusTag();
            // A missing status tag and a null text both fall back to the empty string, so the
            // handler always gets a non-null String.
            String text = statusTag != null ? statusTag.getText() : null;
            if (text == null) {
                text = "";
            }
            function1.invoke(text);
        }
        return Unit.INSTANCE;
    }
}
