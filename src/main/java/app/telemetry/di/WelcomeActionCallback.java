/*
 * One callback class shared by three actions, chosen by variant, each acting on the captured
 * value, which must have the type that branch casts to. Every branch returns Unit.
 */
package app.telemetry.di;

import com.caltano.platform.feature.identity.presentation.welcome.DefaultWelcomeViewModel;
import com.caltano.platform.feature.identity.presentation.welcome.WelcomeIntent;
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;
import com.caltano.platform.ui.componentCore.SwiftlyBannerAdViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WelcomeActionCallback implements Function0 {
   // Selects which action this shared callback performs on its captured value.
   public final int variant;
   public final Object value;

   public WelcomeActionCallback(Object value, int variant) {
      this.variant = variant;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      // Values other than 0 and 1 all reach the default branch, which requires a
      // DefaultWelcomeViewModel.
      switch(this.variant) {
      case 0:
         Function0 callback = (Function0)this.value;
         // A null callback is skipped silently rather than throwing.
         if (callback != null) {
            callback.invoke();
         }

         return Unit.INSTANCE;
      case 1:
         SwiftlyAdPlacementViewState.MultipleBanner placement = (SwiftlyAdPlacementViewState.MultipleBanner)this.value;
         // Calls onAdLoadStart once per banner with its placement id and id, in list order; an
         // empty list calls nothing.
         for(SwiftlyBannerAdViewState banner : placement.getBannerStateList()) {
            placement.getOnAdLoadStart().invoke(banner.getPlacementId(), banner.getId());
         }

         return Unit.INSTANCE;
      default:
         // The intent is built with false on each invoke and sent to the view model.
         WelcomeIntent.OnGetStartedPressed pressed = new WelcomeIntent.OnGetStartedPressed(false);
         ((DefaultWelcomeViewModel)this.value).onIntent(pressed);
         return Unit.INSTANCE;
      }
   }
}
