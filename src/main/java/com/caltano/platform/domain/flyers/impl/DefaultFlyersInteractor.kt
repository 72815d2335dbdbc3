/*
 * Keeps a flyers repository and a mutable current page number that starts as null.
 */
package com.caltano.platform.domain.flyers.impl

internal class DefaultFlyersInteractor(
    val flyersRepository: DefaultFlyersRepository
) {

    var currentPage: Int? = null
}
