package com.caltano.platform.compose.componentlib.ui
