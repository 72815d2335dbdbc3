/*
 * Captures an icon, image, text and modifier with change flags, and when invoked with a Composer
 * forwards them to SwiftlyShoppingListItemKt.iconImageTextContent. The second argument must be an
 * Integer but its value is unused.
 */
package app.shoppinglist.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyshoppinglistitem.SwiftlyShoppingListItemKt;
import com.caltano.platform.ui.componentCore.SwiftlyIconViewState;
import com.caltano.platform.ui.componentCore.SwiftlyImageViewState;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class IconImageTextLambda implements Function2 {
    public final SwiftlyIconViewState icon;
    public final Modifier modifier;
    public final SwiftlyImageViewState image;
    public final SwiftlyTextViewState text;
    public final int changed;

    /**
     * The constructor takes icon, text, image, modifier, while the call below passes modifier,
     * icon, image, text. Swapping the two view-state arguments here would not compile, since their
     * types differ.
     */
    public IconImageTextLambda(SwiftlyIconViewState swiftlyIconViewState, SwiftlyTextViewState swiftlyTextViewState, SwiftlyImageViewState swiftlyImageViewState, Modifier modifier, int changed) {
        this.icon = swiftlyIconViewState;
        this.text = swiftlyTextViewState;
        this.image = swiftlyImageViewState;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The captured flags are passed unmodified, unlike the restart calls elsewhere that set
        // bit 0. The method's result is returned as is.
        return SwiftlyShoppingListItemKt.iconImageTextContent(this.changed, composer, this.modifier, this.icon, this.image, this.text);
    }
}
