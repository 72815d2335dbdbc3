/*
 * Binds a whole SwiftlyIxmeTorViewState to a flags value so that invoking it with a Composer
 * renders the content through renderIxmeTorContent and returns that result. The stored flags go
 * through as given, with no updateChangedFlags step, and the int argument is discarded after its
 * cast.
 */
package app.ixmetor;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyproductcore.SwiftlyIxmeTorKt;
import com.caltano.platform.ui.componentCore.SwiftlyIxmeTorViewState;

import kotlin.jvm.functions.Function2;

public final class IxmeTorStateComposable implements Function2 {
    public final SwiftlyIxmeTorViewState viewState;
    public final int changed;

    public IxmeTorStateComposable(SwiftlyIxmeTorViewState swiftlyIxmeTorViewState, int i) {
        this.viewState = swiftlyIxmeTorViewState;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        return SwiftlyIxmeTorKt.renderIxmeTorContent(this.changed, composer, this.viewState);
    }
}
