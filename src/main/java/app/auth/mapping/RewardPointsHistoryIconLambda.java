/*
 * Keeps an icon, a boolean and two masks so Compose can redraw a points history icon. invoke
 * passes the changed mask, then the defaults mask, then the Composer, the icon and the flag to
 * rewardPointsHistoryIcon.
 */
package app.auth.mapping;

import androidx.compose.runtime.Composer;

import com.caltano.platform.compose.loyalty.rewards.RewardPointsHistoryDetailsScreenKt;
import com.caltano.platform.resources.images.SemanticIcon;

import kotlin.jvm.functions.Function2;

public final class RewardPointsHistoryIconLambda implements Function2<Composer, Integer, Object> {
    public final SemanticIcon icon;
    public final boolean flag;
    public final int changed;
    /**
     * This mask marks which parameters use their default values. It is passed through unchanged,
     * separately from changed.
     */
    public final int defaults;

    public RewardPointsHistoryIconLambda(SemanticIcon semanticIcon, boolean flag, int changed, int defaults) {
        this.icon = semanticIcon;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Composer composer, Integer num) {
        num.intValue();
        // Neither mask is adjusted here. The two int arguments come first, so swapping changed and
        // defaults would compile but would pass the wrong mask.
        return RewardPointsHistoryDetailsScreenKt.rewardPointsHistoryIcon(this.changed, this.defaults, composer, this.icon, this.flag);
    }
}
