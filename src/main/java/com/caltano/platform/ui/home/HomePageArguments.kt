package com.caltano.platform.ui.home

import com.caltano.platform.framework.mvi.Arguments

/** The home page takes no arguments. */
data object HomePageArguments : Arguments
