package app.di4

import com.caltano.platform.app.external.AndroidFirebaseAnalyticsNativeSdk
import com.caltano.platform.domain.auth.model.ShopperAttributeInput.DateValue
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.AndroidCompleteShopperAccountViewModel
import com.caltano.platform.feature.identity.presentation.completeshopperaccount.CompleteShopperAccountIntent.OnDateChanged

// id 0: Koin single returning the captured Firebase Analytics SDK; otherwise forwards a date change to the captured view model.
class FirebaseAnalyticsSdkDefinition(
    val captured: Any?,
    val id: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            // The captured object must be the SDK when id is 0; any other id casts it to the view
            // model instead.
            0 -> return captured as AndroidFirebaseAnalyticsNativeSdk

            else -> {
                // p2 must be a DateValue, not a String; a null or other type throws before the
                // view model sees the intent.
                val changed = OnDateChanged(p1 as String, p2 as DateValue)
                (captured as AndroidCompleteShopperAccountViewModel).onIntent(changed)
                return Unit
            }
        }
    }
}
