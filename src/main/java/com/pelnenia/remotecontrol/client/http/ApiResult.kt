/*
 * Response envelope where status 1 means success; data() returns the payload or throws
 * ApiException carrying status and msg.
 */
package com.pelnenia.remotecontrol.client.http

import http.ApiException

class ApiResult<T> {
    var status: Int = 0
    var data: T? = null
    var msg: String = ""

    @Throws(ApiException::class)
    fun data(): T {
        if (status != 1) {
            throw ApiException(status, msg)
        }
        return data!!
    }

}
