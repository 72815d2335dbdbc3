/*
 * Predicate over activities that captures a LayoutBanner and answers each apply call with
 * LayoutBanner.a for that banner and the argument. A non-Activity argument fails the cast with
 * ClassCastException.
 */
package app.modal;

import android.app.Activity;

import com.urbanairship.Predicate;
import com.urbanairship.android.layout.ui.LayoutBanner;

public final class LayoutBannerActivityPredicate implements Predicate {
   public final LayoutBanner banner;

   public LayoutBannerActivityPredicate(LayoutBanner banner) {
      this.banner = banner;
   }

   @Override
   public final boolean apply(Object activity) {
      boolean matches = LayoutBanner.a(this.banner, (Activity)activity);
      return matches;
   }
}
