package com.caltano.platform.framework.net.koin

import com.caltano.platform.framework.net.AndroidUserAgentProvider

/** What the framework's network Koin module is built from: the user agent source. */
class AndroidFrameworkNetKoinModuleProvider(val userAgentProvider: AndroidUserAgentProvider)
