/*
 * A Function0 that, depending on the integer given to its constructor, returns either the
 * WalletBottomInternalNavigationEntry serializer or the serializer of the scan-receipt press event
 * object.
 */
package app.config.lambdas;

import com.caltano.platform.framework.config.WalletBottomInternalNavigationEntry;
import com.caltano.platform.ui.loyalty.challenges.details.ChallengeDetailsCompositeExternalEvent;

import kotlin.jvm.functions.Function0;

public final class NavigationEntryOrScanReceiptSupplier implements Function0
{
        public final int switchingField;

        public NavigationEntryOrScanReceiptSupplier(int i) {
                this.switchingField = i;
        }

        @Override
        public final Object invoke() {
                // 0 picks the navigation entry serializer; every other value, such as 1, returns
                // the DidPressScanReceipt serializer.
                switch (switchingField){
                        default:
                                return ChallengeDetailsCompositeExternalEvent.DidPressScanReceipt.INSTANCE.serializer();
                        case 0:
                                return WalletBottomInternalNavigationEntry.Companion.serializer();
                }
        }
}
