package app.di7

import com.caltano.platform.di.challengesNavigationRouterQualifier
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.DefaultLinkLoyaltyIdViewModel
import com.caltano.platform.feature.identity.presentation.linkloyaltyid.LinkLoyaltyIdExternalEvent
import com.caltano.platform.framework.ui.navigation.BaseNavigationRouter
import org.koin.core.scope.Scope

// caseIndex 0: target is a Scope and the navigation router is resolved from it;
// otherwise target is the link loyalty id view model and a skip event is sent to it.
class LinkLoyaltyIdRouterOrDidSkipAction(val target: Any,
        val caseIndex: Int) : Function0<Any> {
    /**
     * A caseIndex that does not match the type of target throws ClassCastException when invoked,
     * not when constructed.
     */
    override fun invoke(): Any = when (caseIndex) {
        0 -> ((target as Scope).get<BaseNavigationRouter>(qualifier =
        challengesNavigationRouterQualifier))
        else -> {
            (target as DefaultLinkLoyaltyIdViewModel).handleExternalEvent(LinkLoyaltyIdExternalEvent.DidSkip)
            // Returning Unit lets this branch satisfy the Any return type.
            Unit
        }
    }
}
