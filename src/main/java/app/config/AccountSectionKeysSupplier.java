/*
 * A zero-argument function whose kind, fixed in the constructor, picks the result. Kind 0 gives a
 * list of account settings section keys, and any other kind, negatives included, gives a
 * serializer. Callers get Object and must cast it to the type that matches the kind they passed.
 */
package app.config;

import com.caltano.platform.framework.config.AccountSettingsSectionKey;
import com.caltano.platform.ui.loyalty.common.phone.PhoneKeyTileExternalEvent;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class AccountSectionKeysSupplier implements Function0 {
  // Selects which value invoke() returns.
  public final int kind;

  public AccountSectionKeysSupplier(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
case 0:
        // The list keeps this order, so callers see the sections in this sequence.
        return CollectionsKt.listOf(
      new AccountSettingsSectionKey[]{
AccountSettingsSectionKey.YourInformation,
        AccountSettingsSectionKey.Preferences,
        AccountSettingsSectionKey.Support,
        AccountSettingsSectionKey.Legal,
        AccountSettingsSectionKey.OtherUrls
      });

default:
        return PhoneKeyTileExternalEvent.Companion.serializer();

    }
  }
}
