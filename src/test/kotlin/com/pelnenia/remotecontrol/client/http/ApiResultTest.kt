package com.pelnenia.remotecontrol.client.http

import http.ApiException
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class ApiResultTest {

    @Test
    fun dataIsGivenOnlyOnStatusOne() {
        val ok = ApiResult<String>().apply { status = 1; data = "payload" }
        assertEquals("payload", ok.data())

        val refused = ApiResult<String>().apply { status = 2; data = "ignored"; msg = "兑换码无效" }
        try {
            refused.data()
            fail("status 2 must throw")
        } catch (e: ApiException) {
            assertEquals(2, e.code)
            assertEquals("兑换码无效", e.message)
        }
    }
}
