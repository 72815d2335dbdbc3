/*
 * Forwards a fake view state, an expanded-state holder and the captured flags to
 * updateFakeViewStatePicker when invoked with a Composer, and returns whatever that call returns.
 */
package app.borders;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.caltano.platform.componentlibrary.compose.util.ComposableViewStateFake;
import com.caltano.platform.componentlibrary.compose.util.FakeViewStatePreviewKt;

import kotlin.jvm.functions.Function2;

public final class ViewStatePreviewContent implements Function2 {

    public final ComposableViewStateFake $this_ViewStatePreview;
    public final MutableState $expandedState$delegate;
    public final int $capturedChangedFlags;

    /**
     * The constructor takes the fake first, but updateFakeViewStatePicker receives the flags, the
     * composer, the expanded state and then the fake.
     */
    public ViewStatePreviewContent(ComposableViewStateFake viewStateFake, MutableState expandedState, int changedFlags) {
        this.$this_ViewStatePreview = viewStateFake;
        this.$expandedState$delegate = expandedState;
        this.$capturedChangedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The captured flags are passed exactly as stored, with no bit ORed in and no
        // updateChangedFlags step.
        return FakeViewStatePreviewKt.updateFakeViewStatePicker(this.$capturedChangedFlags, composer, this.$expandedState$delegate, this.$this_ViewStatePreview);
    }
}
