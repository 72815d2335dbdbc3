/*
 * Stores one content section and its modifier so Compose can recompose a single section of reward
 * details. invoke passes them, the raw changed mask and the Composer to rewardDetailsSection and
 * returns that helper's result.
 */
package app.auth.mapping;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.compose.loyalty.rewards.RewardDetailsScreenKt;
import com.caltano.platform.ui.loyalty.rewards.details.RewardDetailsContentSection;

import kotlin.jvm.functions.Function2;

public final class RewardDetailsSectionLambda implements Function2<Composer, Integer, Object> {
    public final Modifier modifier;
    public final RewardDetailsContentSection section;
    public final int changed;

    public RewardDetailsSectionLambda(Modifier modifier, RewardDetailsContentSection rewardDetailsContentSection, int changed) {
        this.modifier = modifier;
        this.section = rewardDetailsContentSection;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Composer composer, Integer num) {
        num.intValue();
        // The section object is passed as captured, so a section rebuilt by the caller needs a new
        // lambda to take effect.
        return RewardDetailsScreenKt.rewardDetailsSection(this.changed, composer, this.modifier, this.section);
    }
}
