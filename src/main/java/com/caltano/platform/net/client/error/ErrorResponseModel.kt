package com.caltano.platform.net.client.error

/** The error body of a failed request, in the services' common format. */
interface ErrorResponseModel {
    val data: String?
    val desc: String?
    val errorCode: String?
    val operation_id: String?
    val requestId: String?
    val title: String?
    val errorMessage: String?
}
