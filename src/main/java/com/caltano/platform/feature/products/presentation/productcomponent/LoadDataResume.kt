package com.caltano.platform.feature.products.presentation.productcomponent
