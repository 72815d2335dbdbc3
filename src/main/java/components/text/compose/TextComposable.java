/*
 * Re-invokes the SwiftlyText composable with the arguments captured from an earlier call. Compose
 * calls it with a Composer and a changed value; the stored text state and styling values go back
 * to SwiftlyText in the same order, together with adjusted changed flags and the original default
 * flags.
 */
package components.text.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.BaselineShift;

import com.caltano.platform.componentlibrary.compose.atom.text.SwiftlyTextKt;
import com.caltano.platform.ui.componentCore.SwiftlyTextViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    public final SwiftlyTextViewState textState;
    public final Modifier modifier;
    public final int overflowType;
    public final BaselineShift baseLineShift;
    public final int fontSize;
    public final int fontWeight;
    public final int lineHeightFontSize;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Each constructor argument is copied into the field of the same role. The order here must
     * match the order SwiftlyText expects, because invoke passes the fields straight through.
     */
    public TextComposable(SwiftlyTextViewState swiftlyTextViewState, Modifier modifier, int overflowType, BaselineShift baselineShift, int fontSize, int fontWeight, int lineHeightFontSize, int changedFlags, int defaultFlags) {
        this.textState = swiftlyTextViewState;
        this.modifier = modifier;
        this.overflowType = overflowType;
        this.baseLineShift = baselineShift;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.lineHeightFontSize = lineHeightFontSize;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer it = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // Sets bit 0 on the captured changed flags, then lets Compose's updateChangedFlags derive
        // the value for this restarted call. The incoming changed argument plays no part.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The Composer from the caller is inserted just before the flag arguments, matching
        // SwiftlyText's parameter list, and the default flags stay as first captured.
        SwiftlyTextKt.SwiftlyText(this.textState, this.modifier, this.overflowType, this.baseLineShift, this.fontSize, this.fontWeight, this.lineHeightFontSize, it, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
