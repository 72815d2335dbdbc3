/*
 * Bundles one-argument actions behind one Function1, picked by the caseIndex fixed at
 * construction; each call casts its untyped argument to the type its case expects, so a wrong
 * pairing of index and argument throws.
 */
package app.di.modules2

import com.caltano.platform.feature.valtaria.TordaTecSettingsState
import com.caltano.platform.permissions.MobileSwiftlyPermissionController
import com.caltano.platform.ui.componentCore.SwiftlyHCouponCardViewState
import app.permissions.di.MobilePermissionControllerFactory
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import org.koin.core.module.Module

class AdsConfigDescriptorFn(val caseIndex: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? =
      when (caseIndex) {
        0 ->
            (p1 as ClassSerialDescriptorBuilder).run {
              // Element indices follow call order: siteId is 0, bannerId 1 and serviceEnvironment
              // 2.
              element("siteId", String.serializer().descriptor)
              element("bannerId", String.serializer().descriptor)
              element("serviceEnvironment", String.serializer().descriptor)
            }

        1 -> SwiftlyHCouponCardViewState.Content.Expired.discardTitle(p1 as String)

        2 -> {
          p1 as String
          Unit
        }

        3 -> TordaTecSettingsState.identitySupport(p1 as String)

        else ->
            (p1 as Module).run {
              // Registers the permission controller as a singleton in the root scope
              single<MobileSwiftlyPermissionController> { MobilePermissionControllerFactory()(this, it) as MobileSwiftlyPermissionController }
              Unit
            }
      }
}
