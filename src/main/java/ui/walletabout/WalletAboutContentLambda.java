/*
 * Serves two different restart paths, chosen by the selector given at construction. With selector
 * 0 the payload is a wallet-about view state, and invoke redraws WalletAboutContent with OR-ed and
 * updated flags, returning Unit; any other selector treats the payload as a Modifier and returns
 * the result of SwiftlyFullWidthImageKt.recomposeFullWidthImage with the raw flags.
 */
package ui.walletabout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyfullwidthimage.SwiftlyFullWidthImageKt;
import com.caltano.platform.compose.loyalty.wallet.about.WalletAboutScreenKt;
import com.caltano.platform.ui.loyalty.wallet.about.WalletAboutViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WalletAboutContentLambda implements Function2 {
    /**
     * Its type depends on selector; a payload that does not match the chosen branch throws
     * ClassCastException at invoke.
     */
    public final Object payload;
    public final int selector;
    public final int changedFlags;

    public WalletAboutContentLambda(int changedFlags, int selector, Object payload) {
        this.selector = selector;
        this.payload = payload;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.selector) {
            case 0:
                num.intValue();

                WalletAboutViewState aboutViewState = (WalletAboutViewState) this.payload;
                WalletAboutScreenKt.WalletAboutContent(aboutViewState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                num.getClass();

                Modifier modifier = (Modifier) this.payload;
                return SwiftlyFullWidthImageKt.recomposeFullWidthImage(this.changedFlags, composer, modifier);
        }
        return Unit.INSTANCE;
    }
}
