package com.caltano.platform.feature.identity.presentation.welcome

import com.caltano.platform.framework.mvi.Arguments

/** The welcome screen takes no arguments. */
data object WelcomeArguments : Arguments
