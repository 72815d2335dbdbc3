/*
 * Zero-argument callback with two modes fixed by the constructor: one hands a banner ad's
 * placement id to a string callback, the other clears a string state and reports the empty string.
 */
package ads.callbacks;

import androidx.compose.runtime.MutableState;

import com.caltano.platform.privivan.model.BannerAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BannerAdClearAction implements Function0 {
    public final int mode;
    public final Object source;
    public final Function1 callback;

    public BannerAdClearAction(MutableState<String> state, Function1<String, Unit> callback) {
        this.source = state;
        this.callback = callback;
        this.mode = 1;
    }

    public BannerAdClearAction(Function1<String, Unit> callback, BannerAd bannerAd) {
        this.callback = callback;
        this.source = bannerAd;
        this.mode = 0;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                String adId = ((BannerAd) this.source).getPlacementId();
                this.callback.invoke(adId);
                break;
            default:
                ((MutableState) this.source).setValue("");
                this.callback.invoke("");
        }

        return Unit.INSTANCE;
    }
}
