/*
 * Dispatches on a variant fixed at construction to one of five unrelated actions on an untyped
 * argument. Variant 0 takes a Koin Module and adds factory definitions for the five Android age
 * verification view models, then adds a navigation event handler into a qualified set. Variant 1
 * accepts a String and returns Unit, variant 2 builds a camera PreviewView from a Context, and
 * variant 3 wraps token data in a successful phone verification result. Each definition in variant
 * 0 points at a definition class built with variant 0, so Koin calls back into that class to build
 * the view model.
 */
package app.di.modules

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.camera.view.PreviewView.ImplementationMode
import androidx.camera.view.PreviewView.ScaleType
import androidx.compose.foundation.lazy.LazyListScope
import com.caltano.platform.compose.componentlib.ui.SwiftlyTabBarItemSampleScreenComposables
import com.caltano.platform.framework.compose.koin.navigationEventHandlersQualifier
import com.caltano.platform.domain.auth.firebase.FirebaseAuthenticator
import com.caltano.platform.feature.compose.ageverification.AgeVerificationNavigationEventHandler
import com.caltano.platform.feature.presentation.age_verification.AndroidAgeVerificationCarouselViewModel
import com.caltano.platform.feature.presentation.age_verification.AndroidAgeVerificationDetailsViewModel
import com.caltano.platform.feature.presentation.age_verification.AndroidAgeVerificationErrorViewModel
import com.caltano.platform.feature.presentation.age_verification.AndroidAgeVerificationLandingViewModel
import com.caltano.platform.feature.presentation.age_verification.AndroidAgeVerificationOTPViewModel
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import com.caltano.platform.util.koin.intoSetSingle

/**
 * Each call runs the branch for the variant; the argument must have the type that branch casts to,
 * or the cast throws ClassCastException.
 */
class AgeVerificationModuleFactory(val variant: Int) : (Any) -> Any {
    /**
     * Any variant other than 0 through 3 falls to the last branch, which adds the plain, badge and
     * capped badge sample items to the LazyListScope in that order.
     */
    override fun invoke(p1: Any): Any = when (variant) {
        0 -> {
            // Registers a factory definition in the root scope for each age verification view model.
            val overrideDeps = p1 as Module
            // Kind.Factory makes Koin build a fresh instance on every lookup instead of keeping a
            // single shared one.
            val completeDeps = Kind.Factory
            // No secondary types are bound, so each view model is found only by its own class.
            val optionDeps = emptyList<KClass<*>>()
            
            val definition = DetailsViewModelDefinition(0)
            // A null qualifier leaves the definition unnamed, making it the default binding for
            // this class in the root scope.
            val beanDefinition = BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidAgeVerificationDetailsViewModel::class, null, definition, completeDeps, optionDeps)
            val instanceFactory = FactoryInstanceFactory(beanDefinition)
            // indexPrimaryType stores the factory in the module under its primary class, which is
            // how a later get for that class finds it.
            overrideDeps.indexPrimaryType(instanceFactory)
            
            val definition2 = LandingViewModelDefinition(0)
            val beanDefinition2 = BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidAgeVerificationLandingViewModel::class, null, definition2, completeDeps, optionDeps)
            val instanceFactory2 = FactoryInstanceFactory(beanDefinition2)
            overrideDeps.indexPrimaryType(instanceFactory2)
            
            val definition3 = ErrorViewModelDefinition(0)
            val beanDefinition3 = BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidAgeVerificationErrorViewModel::class, null, definition3, completeDeps, optionDeps)
            val instanceFactory3 = FactoryInstanceFactory(beanDefinition3)
            overrideDeps.indexPrimaryType(instanceFactory3)
            
            val definition4 = CarouselViewModelDefinition(0)
            val beanDefinition4 = BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidAgeVerificationCarouselViewModel::class, null, definition4, completeDeps, optionDeps)
            val instanceFactory4 = FactoryInstanceFactory(beanDefinition4)
            overrideDeps.indexPrimaryType(instanceFactory4)
            
            val definition5 = OtpViewModelDefinition(0)
            val beanDefinition5 = BeanDefinition(ScopeRegistry.rootScopeQualifier, AndroidAgeVerificationOTPViewModel::class, null, definition5, completeDeps, optionDeps)
            val instanceFactory5 = FactoryInstanceFactory(beanDefinition5)
            overrideDeps.indexPrimaryType(instanceFactory5)
            // The screens that the age verification router pushes open through this handler.
            overrideDeps.intoSetSingle(navigationEventHandlersQualifier) { AgeVerificationNavigationEventHandler() }
        }
        // The coupon card's no-op default of its String callbacks.
        1 -> {
            // The cast still runs, so a non-String argument throws instead of returning Unit.
            p1 as String
            Unit
        }
        2 -> {
            val completeDeps = p1 as Context
            // No attribute set is passed, so every view setting comes from the apply block.
            PreviewView(completeDeps, null as AttributeSet?).apply {
                scaleType = ScaleType.FILL_CENTER
                // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so the
                // preview fills its parent.
                layoutParams = ViewGroup.LayoutParams(-1, -1)
                // COMPATIBLE makes PreviewView render through a TextureView instead of a
                // SurfaceView.
                implementationMode = ImplementationMode.COMPATIBLE
            }
        }
        // The token data is wrapped as is, with no checks on its contents.
        3 -> FirebaseAuthenticator.VerifyPhoneNumberResult.Success(p1 as FirebaseAuthenticator.TokenData)
        else -> {
            (p1 as LazyListScope).item(content = SwiftlyTabBarItemSampleScreenComposables.plainItem)
            (p1 as LazyListScope).item(content = SwiftlyTabBarItemSampleScreenComposables.badgeItem)
            (p1 as LazyListScope).item(content = SwiftlyTabBarItemSampleScreenComposables.cappedBadgeItem)
        }
    }
}
