/*
 * Bundles a Modifier, three text states and changed flags. Each invoke hands them, with the given
 * Composer, to OldSwiftlyCircularCoreKt.updateText and returns what it returns.
 */
package g4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlycircularcore.OldSwiftlyCircularCoreKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.jvm.functions.Function2;

public final class CircularCoreTextsComposable implements Function2 {
    public final SwiftlyTextViewState $bottomTextState;
    public final SwiftlyTextViewState $captionTextState;
    public final SwiftlyTextViewState $headlineTextState;
    public final int $$changed;
    public final Modifier $modifier;

    /**
     * The states arrive as headline, caption, bottom, followed by the modifier. updateText instead
     * takes the modifier before the three states.
     */
    public CircularCoreTextsComposable(SwiftlyTextViewState headlineTextState, SwiftlyTextViewState captionTextState, SwiftlyTextViewState bottomTextState, Modifier modifier, int changed) {
        this.$headlineTextState = headlineTextState;
        this.$captionTextState = captionTextState;
        this.$bottomTextState = bottomTextState;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The call order is flags, Composer, modifier, headline, caption, bottom. Any new state
        // has to be inserted consistently in the constructor and here.
        return OldSwiftlyCircularCoreKt.updateText(this.$$changed, composer, this.$modifier, this.$headlineTextState, this.$captionTextState, this.$bottomTextState);
    }
}
