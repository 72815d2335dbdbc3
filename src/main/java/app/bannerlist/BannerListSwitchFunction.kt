package app.bannerlist

import com.caltano.platform.feature.bannerlist.presentation.AndroidBannerListViewModel
import com.caltano.platform.swiftlyservice.bralevo.model.UserInfoResponse
import org.koin.core.module.Module
import org.koin.core.module.dsl.new

/**
 * Returns a Boolean indicating whether the user is locked; a missing flag counts as unlocked.
 */
public object UserInfoLockedMapper : (UserInfoResponse) -> Boolean {
    override fun invoke(data: UserInfoResponse): Boolean {
        return data.isLocked ?: false
    }
}

/**
 * Adds the banner list view model to a Koin module.
 */
public object BannerListSwitchFunction : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // With factory, every resolution builds a new view model, so no instance is shared between
        // callers.
        module.factory<AndroidBannerListViewModel> { new(::AndroidBannerListViewModel) }
    }
}

/** Ignores the given flag. */
public val noOpBooleanCallback: (Boolean) -> Unit = { }
