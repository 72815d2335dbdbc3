/*
 * Assembles challenge card fixtures in the static initializer, reading fixtures from the progress
 * bar, divider, flag and button fixture classes, which are initialized as a result when this class
 * is first used. Every content variant passes the same label, brand, title and description texts
 * and the same image address, plus its own Function1 callback object and a trailing null.
 */
package com.caltano.platform.ui.componentCore.loyalty;

import app.di.modules2.AccountLambda;
import app.di.modules2.JsonConfigLambda;
import app.di.modules2.WebViewDiModuleFunction;
import app.di.modules2.ValtaRiaDiModuleFunction;
import app.di.modules2.FlagAndStateMapFunction;
import app.di.modules2.AnonymousStoreDiModuleFunction;
import app.di.modules2.AppInfoDescriptorFunction;
import app.di.modules2.PlatformInfoDescriptorFn;

import com.caltano.platform.ui.componentCore.FakeButtonViewState;
import com.caltano.platform.ui.componentCore.FakeDividerViewState;
import com.caltano.platform.ui.componentCore.FakeFlagViewState;
import com.caltano.platform.ui.componentCore.FakeProgressBarViewState;
import com.caltano.platform.ui.componentCore.SwiftlyButtonViewState;
import com.caltano.platform.ui.componentCore.SwiftlyDividerViewState;
import com.caltano.platform.ui.componentCore.SwiftlyFlagViewState;
import com.caltano.platform.ui.componentCore.SwiftlyProgressBarViewState;

import unnamed.SwitchLambda;
import kotlin.jvm.functions.Function1;

public abstract class FakeChallengeCardViewState {
  public static final SwiftlyChallengeCardViewState.Content.Active activeContent;

  public static final SwiftlyChallengeCardViewState.Skeleton skeleton;

  static {
    SwiftlyProgressBarViewState progressBar;
    SwiftlyDividerViewState divider;
    SwiftlyFlagViewState flag;
    // The assignments inside this argument list capture the progress bar, divider and flag
    // fixtures into locals, so the later variants reuse the very same objects instead of reading
    // the fields again.
    activeContent = new SwiftlyChallengeCardViewState.Content.Active("Active", "https://picsum.photos/160", "Brand Name", "Challenge Title", "Challenge Description", (Function1) new AccountLambda(2), progressBar = FakeProgressBarViewState.progressBar, "Status", divider = FakeDividerViewState.divider, flag = FakeFlagViewState.couponFeaturedCore, null);
    new SwiftlyChallengeCardViewState.Content.Activating("Activating", "https://picsum.photos/160", "Brand Name", "Challenge Title", "Challenge Description", (Function1) new JsonConfigLambda(3), FakeButtonViewState.activatingButton, flag, null);
    // Complete wraps the shared progress bar in a ProgressBar status style instead of passing it
    // directly as Active does.
    new SwiftlyChallengeCardViewState.Content.Complete("Complete", "https://picsum.photos/160", "Brand Name", "Challenge Title", "Challenge Description", (Function1) new WebViewDiModuleFunction(2), new SwiftlyChallengeStatusStyle.ProgressBar(progressBar), "Status", divider, flag, null);
    // button is reassigned before each use: the disabled button for Disabled, the error button for
    // Error, then the disabled button again for Expired.
    SwiftlyButtonViewState button = FakeButtonViewState.disabledButton;
    new SwiftlyChallengeCardViewState.Content.Disabled("Disabled", "https://picsum.photos/160", "Brand Name", "Challenge Title", "Challenge Description", (Function1) new ValtaRiaDiModuleFunction(2), button, flag, null);
    button = FakeButtonViewState.errorButton;
    // Error, like NonActivated below, takes a second Function1 besides the one every variant
    // passes after the description.
    new SwiftlyChallengeCardViewState.Content.Error("Error", "https://picsum.photos/160", "Brand Name", "Challenge Title", "Challenge Description", (Function1) new FlagAndStateMapFunction(3), button, (Function1) new AnonymousStoreDiModuleFunction(2), flag, null);
    button = FakeButtonViewState.disabledButton;
    new SwiftlyChallengeCardViewState.Content.Expired("Expired", "https://picsum.photos/160", "Brand Name", "Challenge Title", "Challenge Description", (Function1) new SwitchLambda(3), button, flag, null);
    new SwiftlyChallengeCardViewState.Content.NonActivated("NonActivated", "https://picsum.photos/160", "Brand Name", "Challenge Title", "Challenge Description", (Function1) new AppInfoDescriptorFunction(4), FakeButtonViewState.nonActivatedButton, (Function1) new PlatformInfoDescriptorFn(3), flag, null);
    // Skeleton takes only its label, with no texts, callbacks or shared fixtures.
    skeleton = new SwiftlyChallengeCardViewState.Skeleton("Skeleton");
  }
}
