/*
 * Bundles three suppliers into one Function0 class. The integer stored at construction selects
 * what invoke returns: the challenges list orientation serializer, the Top balance style
 * serializer, or the challenge details external event serializer.
 */
package app.config.lambdas;

import com.caltano.platform.framework.config.WalletChallengesListOrientation;
import com.caltano.platform.ui.componentCore.SwiftlyBalanceCoreStyle;
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsExternalEvent;

import kotlin.jvm.functions.Function0;

public final class ChallengesOrientationBalanceStyleSupplier implements Function0 {
        public final int switchingField;

        public ChallengesOrientationBalanceStyleSupplier(int i) {

                switchingField=i;
        }

        @Override
        public final Object invoke() {
                // Case 0 returns the WalletChallengesListOrientation serializer and case 1 the
                // SwiftlyBalanceCoreStyle.Top serializer. A value of 2, or any other value
                // including negatives, takes default and returns the ChallengeDetailsExternalEvent
                // serializer.
                switch (switchingField){
                        default:
                                final Object o2 = ChallengeDetailsExternalEvent.Companion.serializer();
                                return  o2;
                        case 1:
                                return SwiftlyBalanceCoreStyle.Top.INSTANCE.serializer();
                        case 0:
                                final Object o3 = WalletChallengesListOrientation.Companion.serializer();
                                return  o3;
                }
        }
}
