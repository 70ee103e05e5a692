/*
 * Checks how the repositories turn failed calls into BaseRes.Error keys, using a MockWebServer
 * behind RetrofitClient. A response is queued before each call, so each call takes the next one in
 * turn. The first call gets an HTTP 401, the second gets a 200 whose body reports a failure, and
 * the last finds no server at all.
 */
package com.selmenia.alifbeekids.datamodule

import com.selmenia.alifbeekids.datamodule.domain.auth.LoginReq
import com.selmenia.alifbeekids.datamodule.domain.common.BaseRes
import com.selmenia.alifbeekids.datamodule.reopository.AuthRepoImpl
import com.selmenia.alifbeekids.datamodule.reopository.UserRepoImpl
import com.selmenia.alifbeekids.datamodule.retrofit.RetrofitClient
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

class RepoErrorMappingTest {

    @Test
    fun serverAndConnectionFailuresBecomeErrorKeys() = runBlocking {
        val server = MockWebServer()
        val client = RetrofitClient(server.url("/").toString())
        val userRepo = UserRepoImpl(client)
        val authRepo = AuthRepoImpl(client)

        server.enqueue(MockResponse().setResponseCode(401))
        val unauthorized = userRepo.userMeta("t0k", "4.9.0") as BaseRes.Error
        assertEquals("unauthorized_error" to 401, unauthorized.errorKey to unauthorized.code)
        // The token must go out in the Authorization header with a Token prefix.
        assertEquals("Token t0k", server.takeRequest().getHeader("Authorization"))

        server.enqueue(MockResponse().setBody("""{"success":false,"error":"wrong_password","body":null}"""))
        val refused = authRepo.loginWithEmail(LoginReq("a@b.c", "x", "dev")) as BaseRes.Error
        // With HTTP 200 the error key comes from the body's error field, and the code stays 200.
        assertEquals("wrong_password" to 200, refused.errorKey to refused.code)

        // Shutting the server down makes the next call fail to connect, and that failure maps to
        // internet_connect_issue.
        server.shutdown()
        val offline = userRepo.initialParams() as BaseRes.Error
        assertEquals("internet_connect_issue", offline.errorKey)
    }
}
