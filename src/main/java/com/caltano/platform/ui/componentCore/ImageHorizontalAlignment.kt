package com.caltano.platform.ui.componentCore

/**
 * The image side of a featured card; the same enum the federated content service sends.
 */
typealias ImageHorizontalAlignment = com.caltano.platform.swiftlyservice.federatedcontent.model.ImageHorizontalAlignment
