/*
 * Replays InvisibleButton with a click callback, two paddings, a clip modifier, a shape and a test
 * tag captured at construction, then returns Unit. The second invoke argument is checked to be an
 * Integer, but its value is ignored.
 */
package app.borders;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.caltano.platform.componentlibrary.compose.util.InvisibleButtonKt;
import com.caltano.platform.util.testTag.TestTag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InvisibleButtonContent implements Function2 {

    /**
     * Each field is captured as given and forwarded unchanged, and the fields reach
     * InvisibleButton in the order they are declared here.
     */
    public final Function0 onClick;
    public final float paddingHorizontal;
    public final float paddingVertical;
    public final Modifier shapeClip;
    public final Shape shape;
    public final TestTag tag;
    public final int changedFlags;

    /**
     * changedFlags is stored raw, and the force bit and updateChangedFlags are applied only when
     * invoke runs, so each replay recomputes them from the same stored value.
     */
    public InvisibleButtonContent(Function0 onClick, float paddingHorizontal, float paddingVertical, Modifier shapeClip, Shape shape, TestTag tag, int changedFlags) {
        this.onClick = onClick;
        this.paddingHorizontal = paddingHorizontal;
        this.paddingVertical = paddingVertical;
        this.shapeClip = shapeClip;
        this.shape = shape;
        this.tag = tag;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // ORing in 1 forces the replay to run rather than skip; every argument is passed, so no
        // default is taken.
        InvisibleButtonKt.InvisibleButton(this.onClick, this.paddingHorizontal, this.paddingVertical, this.shapeClip, this.shape, this.tag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
