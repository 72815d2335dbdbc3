package com.caltano.platform.domain.federatedcontent.impl

/**
 * Gives view models the federated content repository (banner list, interactive content).
 */
class DefaultFederatedContentInteractor(
    private val federatedContentRepository: DefaultFederatedContentRepository,
) {
    val repository: DefaultFederatedContentRepository get() = federatedContentRepository

    /** The same repository, under the name the interactive content view model reads. */
    val service: DefaultFederatedContentRepository get() = federatedContentRepository
}
