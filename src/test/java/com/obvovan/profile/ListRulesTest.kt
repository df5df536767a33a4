/*
 * Covers the history, follow and money detail lists at their edges: an empty history, paging past
 * the first page, a failed page and its retry, an empty next follow page, edit mode and back, and
 * offline and failed money detail loads. Data is made through the player's own record, follow and
 * unfollow requests before the screens open. Loads are made to fail by swapping
 * UserPreferences.mUserToken for an unknown token, which each test restores before retrying so
 * that the retry succeeds.
 */
package com.obvovan.profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvovan.base.frag.NetErrorAcFragment
import com.obvovan.base.preference.UserPreferences
import com.obvovan.base.router.Router
import com.obvovan.base.rpc.ResultState
import com.obvovan.base.utils.BusinessUtils
import com.obvovan.detail.play.VideoPlayingProvider
import com.obvovan.detail.play.cancelFollowRequest
import com.obvovan.detail.play.followRequest
import com.obvovan.detail.play.recordRequest
import com.obvovan.base.net.req.VideoDetailReq
import com.obvovan.profile.follow.ShowFollowActivity
import com.obvovan.profile.follow.ShowFollowFragment
import com.obvovan.profile.history.HistoryFragment
import com.obvovan.profile.history.ShowHistoryActivity
import com.obvovan.profile.recharge.MoneyDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.chad.library.adapter4.R as BrvahR
import com.obvovan.base.R as RBase

/** The rules of the history, follow and detail lists: empty lists, edit mode, offline, failed loads. */
@RunWith(RobolectricTestRunner::class)
class ListRulesTest : LoggedInTest() {

    @Test
    fun anEmptyHistoryOffersNoClearAll() {
        loggedIn()
        Router.toHistory()
        val history = opened(ShowHistoryActivity::class.java).supportFragmentManager.fragments
            .filterIsInstance<HistoryFragment>().single()
        until { history.binding.layoutEmpty.root.visibility == View.VISIBLE }
        // With no rows the header is disabled, and even a click sent to it leaves the clear-all
        // label invisible.
        assertFalse(history.binding.clHeadAnim.isEnabled)
        history.binding.clHeadAnim.performClick()
        assertEquals(View.INVISIBLE, history.binding.tvClearAll.visibility)
    }

    /** The history of 21 albums, one more than a page, opened. */
    private fun longHistory(failing: Boolean = false): HistoryFragment {
        // The 7 listed albums plus the 14 of 301..314 make 21.
        val albums = listOf(101, 102, 103, 105, 106, 201, 202) + (301..314)
        runBlocking {
            // Each album is recorded with episode 1, so 301 gets mid "30101"; all are recorded
            // before the token is swapped, so only the screen's loads fail.
            albums.forEach { recordRequest(VideoDetailReq().apply { vid = it.toString(); mid = (it * 100 + 1).toString() }) }
        }
        if (failing) UserPreferences.mUserToken = "no-such-token"
        Router.toHistory()
        return opened(ShowHistoryActivity::class.java).supportFragmentManager.fragments
            .filterIsInstance<HistoryFragment>().single()
    }

    /**
     * Scrolling to the adapter's last position is what lets the list ask for its next page; the
     * adapter must already be set.
     */
    private fun RecyclerView.scrollToEnd() = scrollToPosition(adapter!!.itemCount - 1)

    @Test
    fun historyLoadsItsNextPageAtTheEndOfTheList() {
        loggedIn()
        val history = longHistory()
        val adapter = history.historyAdapter!!
        // The first page has to be in before the scroll, or the end would be reached on an empty
        // list.
        until { adapter.items.size >= 20 }
        history.binding.historyList.scrollToEnd()
        until { adapter.items.size == 21 }
        // Album 101 was recorded first, so it is the one left for the second page.
        assertEquals(101, adapter.items.last().albumInfo.albumId)
    }

    @Test
    fun historyRetryAsksAgainForThePageThatFailed() {
        loggedIn()
        val token = UserPreferences.mUserToken
        val history = longHistory(failing = true)
        // Once the error fragment's view exists, the first load has failed and its retry button is
        // laid out.
        until { history.errorFragment?.view != null }

        UserPreferences.mUserToken = token
        // The token is restored before the tap, so the retry's request succeeds.
        tap(history.errorFragment!!.requireView().findViewById(RBase.id.common_btn_retry))
        // The retry is followed until both pages are in, ending with album 101 as with a good
        // load.
        until { history.historyAdapter!!.items.size == 21 }
        assertEquals(101, history.historyAdapter!!.items.last().albumInfo.albumId)
    }

    @Test
    fun anEmptyNextFollowPageKeepsTheRowsShown() {
        loggedIn()
        // 22 albums are followed in one blocking run, each by setting playPid before its request.
        runBlocking { (301..322).forEach { VideoPlayingProvider.playPid = it; followRequest() } }
        Router.toFollow()
        val follows = opened(ShowFollowActivity::class.java).supportFragmentManager.fragments
            .filterIsInstance<ShowFollowFragment>().single()
        val b = follows.binding
        until { b.historyList.adapter!!.itemCount == 23 }

        // A delete here reloads the first of two pages; the player then unfollows another album
        // (its request, then its notice), which leaves the second page empty.
        tap(b.tvEdit)
        tap(b.historyList.getChildAt(0))
        tap(b.ivDelete)
        until { b.historyList.adapter!!.itemCount == 21 }
        // Album 310 is unfollowed through the player's request, and the notice on the next line is
        // what the list hears.
        runBlocking { VideoPlayingProvider.playPid = 310; cancelFollowRequest() }
        BusinessUtils.postTrackChange("310", false)
        // scrolled again until page 2 comes, as the reload's scroll to the top may land after it
        until { b.historyList.scrollToEnd(); (follows.viewModel.followLiveData.value as? ResultState.Success)?.data?.page?.currentPage == 2 }
        // The rows stay shown and editing stays possible, though the second page came back empty.
        assertEquals(View.VISIBLE, b.historyList.visibility)
        assertEquals(View.GONE, b.layoutEmpty.root.visibility)
        assertTrue(b.tvEdit.isEnabled)
    }

    @Test
    fun backLeavesEditModeFirstAndDeletingAllFollowsEmptiesTheList() {
        loggedIn()
        runBlocking {
            VideoPlayingProvider.playPid = 101
            followRequest()
            VideoPlayingProvider.playPid = 103
            followRequest()
        }
        Router.toFollow()
        val screen = opened(ShowFollowActivity::class.java)
        val follows = screen.supportFragmentManager.fragments.filterIsInstance<ShowFollowFragment>().single()
        val b = follows.binding
        until { texts(b.historyList, R.id.history_item_text).size == 2 }

        tap(b.tvEdit)
        // Back in edit mode only leaves edit mode; the screen stays open.
        tap(b.ivBack)
        assertFalse(screen.isFinishing)
        assertEquals(View.VISIBLE, b.tvEdit.visibility)
        assertEquals(View.GONE, b.llEdit.visibility)

        tap(b.tvEdit)
        // Choose-all picks both rows, so the title count reads "2".
        tap(b.ivAllChoose)
        assertEquals(screen.getString(RBase.string.str_choose_item, "2"), b.tvTitle.text.toString())
        tap(b.ivDelete)
        until { b.layoutEmpty.root.visibility == View.VISIBLE }
        // With every follow deleted, the empty view shows and editing is disabled.
        assertFalse(b.tvEdit.isEnabled)
        tap(b.ivBack)
        // With edit mode over, back now finishes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun moneyDetailOfflineShowsTheErrorAndRetryReloadsOnceOnline() {
        loggedIn()
        online(false)
        Router.toMoneyDetail(0)
        val detail = opened(MoneyDetailActivity::class.java)
        // Offline, the detail screen shows a NetErrorAcFragment instead of its list.
        val error = detail.supportFragmentManager.fragments.filterIsInstance<NetErrorAcFragment>().single()
        val retry = error.requireView().findViewById<View>(RBase.id.common_btn_retry)

        tap(retry)
        // A retry while still offline keeps the error fragment.
        assertNotNull(detail.supportFragmentManager.fragments.filterIsInstance<NetErrorAcFragment>().singleOrNull())

        online(true)
        tap(retry)
        // Online, the retry removes the error fragment and the list loads.
        assertNull(detail.supportFragmentManager.fragments.filterIsInstance<NetErrorAcFragment>().singleOrNull())
        until { detail.adapter.stateView?.isShown == true }
        // Nothing has been bought yet, so the list is empty and its state view shows the no-detail
        // text.
        assertEquals(detail.getString(RBase.string.str_no_detail),
            detail.adapter.stateView!!.findViewById<TextView>(R.id.empty_tv).text.toString())
    }

    @Test
    fun aFailedMoneyDetailLoadOffersARetry() {
        loggedIn()
        val token = UserPreferences.mUserToken
        UserPreferences.mUserToken = "no-such-token"
        Router.toMoneyDetail(0)
        val detail = opened(MoneyDetailActivity::class.java)
        val list = detail.binding.rvMoneyDetail
        // A failed load shows the adapter library's load-more fail view inside the list.
        until { list.findViewById<View>(BrvahR.id.load_more_load_fail_view)?.isShown == true }

        UserPreferences.mUserToken = token
        // With the token back, tapping the fail view retries the load, which ends in the empty
        // state view.
        tap(list.findViewById(BrvahR.id.load_more_load_fail_view))
        until { detail.adapter.stateView?.isShown == true }
    }
}
