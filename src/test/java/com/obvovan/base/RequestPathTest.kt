/*
 * Checks the app's network paths under Robolectric against TestBackend: login and token reuse, the
 * user info status codes, and the plan B switch on a ping or an HTTP 403. Callback-based calls
 * become plain return values by waiting on local variables that the callbacks set.
 */
package com.obvovan.base

import com.obvovan.base.base.UserInfoEntity
import com.obvovan.base.business.request
import com.obvovan.base.business.requestAny
import com.obvovan.base.commonNet.CheckCloudflareUtils
import com.obvovan.base.commonNet.CommentRequestUtils
import com.obvovan.base.commonNet.LoginUtils
import com.obvovan.base.config.AppConfig
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.rpc.CoreApiException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class RequestPathTest {

    @Before
    fun device() = TestBackend.newDevice()

    private fun login(): Boolean {
        // null means the callback hasn't run yet; the !! below assumes waitFor returns only after
        // it has.
        var result: Boolean? = null
        LoginUtils.doLogin { result = it }
        TestBackend.waitFor { result != null }
        return result!!
    }

    private fun userInfo(): UserInfoEntity? {
        // A separate done flag is needed because null is a valid answer here, as with an unknown
        // token.
        var done = false
        var info: UserInfoEntity? = null
        CommentRequestUtils.getUserInfoData { info = it; done = true }
        TestBackend.waitFor { done }
        return info
    }

    @Test
    fun theLoginTokenGoesWithLaterRequestsAndAnUnknownTokenSetsStatus2() {
        UserPreferences.mUserToken = ""
        assertEquals(true, login())
        val token = UserPreferences.mUserToken!!

        val info = userInfo()!!
        assertEquals(AppConfig.uuid, info.userUUid)
        assertEquals(token, info.token)
        assertEquals(info, UserPreferences.userInfo)
        // Status 1 follows a successful fetch, and the fetched info has also been stored in
        // UserPreferences.
        assertEquals(1, CommentRequestUtils.mStatus)

        // An unknown token yields null and status 2, while the info stored earlier stays in place.
        UserPreferences.mUserToken = "unknown"
        assertNull(userInfo())
        assertEquals(2, CommentRequestUtils.mStatus)
        assertEquals(info, UserPreferences.userInfo)

        // Logging in again with the same uuid brings back the same token and the same user id.
        assertEquals(true, login())
        assertEquals(token, UserPreferences.mUserToken)
        assertEquals(info.id, userInfo()!!.id)
        assertEquals(1, CommentRequestUtils.mStatus)
    }

    @Test
    fun aRefusedLoginCountsAsLoggedInOnlyWithAStoredToken() {
        AppConfig.uuid = "" // the server refuses a login without a name
        UserPreferences.mUserToken = "earlier"
        // With a stored token, a refused login still reports true, keeps that token and shows no
        // toast. Without one, it reports false and shows str_login_error.
        assertEquals(true, login())
        assertEquals("earlier", UserPreferences.mUserToken)
        assertNull(ShadowToast.getTextOfLatestToast())

        UserPreferences.mUserToken = ""
        assertEquals(false, login())
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_login_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPingLeavesPlanBAndA403RunsPlanBAndErrorWithItsHttpException() {
        AppConfig.isPlanB = true
        AppConfig.homeLastStatus = true
        // A successful ping with plan B on turns plan B off and also clears homeLastStatus.
        CheckCloudflareUtils.checkCloudflare()
        TestBackend.waitFor { !AppConfig.isPlanB }
        assertFalse(AppConfig.homeLastStatus)

        // CheckCloudflareUtils switches to plan B on the HttpException the error hands on.
        val forbidden = HttpException(Response.error<Any>(403, "".toResponseBody()))
        val planB = ArrayList<String>()
        val errors = ArrayList<CoreApiException>()
        // The success callback must never run. Each call should invoke its plan B callback and
        // then its error callback, whose cause is the very same 403 exception.
        requestAny<Any>({ throw forbidden }, { fail() }, { planB += "any" }, { errors += it })
        request<Any>({ throw forbidden }, { fail() }, { planB += "request" }, { errors += it })
        TestBackend.waitFor { errors.size == 2 }
        // The list is sorted because the two calls may finish in either order.
        assertEquals(listOf("any", "request"), planB.sorted())
        errors.forEach { assertSame(forbidden, it.cause) }
    }
}
