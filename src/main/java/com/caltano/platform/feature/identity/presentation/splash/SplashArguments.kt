package com.caltano.platform.feature.identity.presentation.splash

import com.caltano.platform.framework.mvi.Arguments

/** The splash takes no arguments. */
data object SplashArguments : Arguments
