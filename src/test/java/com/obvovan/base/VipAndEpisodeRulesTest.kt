/*
 * Logs a fresh device in before each test. It then checks how setUserVip moves the stored identity
 * level and the VIP flag, and which of album 101's episodes decode to an address.
 */
package com.obvovan.base

import com.obvovan.base.base.BaseViewModel
import com.obvovan.base.commonNet.CommentRequestUtils
import com.obvovan.base.commonNet.LoginUtils
import com.obvovan.base.preference.UserPreferences
import com.obvovan.detail.net.getVideoApiService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VipAndEpisodeRulesTest {

    @Before
    fun freshUser() {
        TestBackend.newDevice()
        var done = false
        // The user-info fetch starts only once login has answered; done flips on the main thread,
        // which waitFor pumps.
        LoginUtils.doLogin { CommentRequestUtils.getUserInfoData { done = true } }
        TestBackend.waitFor { done }
    }

    private fun identity() = UserPreferences.userInfo?.isPermanent

    @Test
    fun vipFollowsTheStoredIdentityAndSetUserVipNeverLowersLifetime() {
        // A fresh user from the server is level 1 and not VIP.
        assertEquals(1, identity())
        assertFalse(UserPreferences.userIsVip)

        // Trace: false keeps 1, true raises it to 2, true with 3 sets 3, and a later plain true
        // keeps 3 rather than dropping to 2.
        UserPreferences.setUserVip(false)
        assertEquals(1, identity())
        UserPreferences.setUserVip(true)
        assertEquals(2, identity())
        assertTrue(UserPreferences.userIsVip)
        UserPreferences.setUserVip(true, 3)
        assertTrue(UserPreferences.userIsVip)
        UserPreferences.setUserVip(true)
        assertEquals(3, identity())

        // The server's user info replaces what was set here.
        var done = false
        CommentRequestUtils.getUserInfoData { done = true }
        TestBackend.waitFor { done }
        assertEquals(1, identity())
        assertFalse(UserPreferences.userIsVip)

        // With no stored JSON there is no user to change, so the flag stays false.
        UserPreferences.userInfoJson = ""
        UserPreferences.setUserVip(true)
        assertNull(UserPreferences.userInfo)
        assertFalse(UserPreferences.userIsVip)
    }

    @Test
    fun anOpenEpisodeDecryptsToItsVideoAndTheLockedOneHasNone() {
        val api = getVideoApiService(BaseViewModel(RuntimeEnvironment.getApplication()))
        // getVideoInfo suspends, hence runBlocking; episode 0 is open and episode 3 is locked for
        // this user.
        val episodes = runBlocking { api.getVideoInfo(mapOf("album_id" to 101)) }.data!!.data
        assertEquals(TestBackend.server.baseUrl() + "video/101/1.mp4", episodes[0].getVideoUrl())
        assertNull(episodes[3].getVideoUrl())
    }
}
