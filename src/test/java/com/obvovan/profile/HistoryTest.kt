/*
 * Checks the watch history. Episodes are recorded through the player's record request, the history
 * screen is opened from home's icon, and the test follows a row into the player and then clears
 * everything through the header. The helper history() returns once the list has rows or the empty
 * view shows, so it serves both a filled and an empty history.
 */
package com.obvovan.profile

import android.view.View
import com.obvovan.base.net.req.VideoDetailReq
import com.obvovan.base.router.Router
import com.obvovan.detail.play.recordRequest
import com.obvovan.home.ui.main.HomeFragment
import com.obvovan.profile.history.HistoryFragment
import com.obvovan.profile.history.ShowHistoryActivity
import com.talrerix.main.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryTest : LoggedInTest() {

    /** Home's history icon opens the watch history. */
    private fun history(main: MainActivity): HistoryFragment {
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        tap(home.binding.ivMyLook)
        val screen = opened(ShowHistoryActivity::class.java)
        val history = screen.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
        // Either condition ends the wait, since an empty history never lays out rows.
        until { history.binding.historyList.childCount > 0 || history.binding.layoutEmpty.root.visibility == View.VISIBLE }
        return history
    }

    /** The player's request that records a watched episode. */
    private fun watch(album: Int, episode: Int) = runBlocking {
        // The episode id is album * 100 + episode: album 101, episode 2 gives mid "10102"; vid is
        // the album as a string.
        recordRequest(VideoDetailReq().apply { vid = album.toString(); mid = (album * 100 + episode).toString() })
    }

    @Test
    fun historyListsWhatWasWatchedOpensItAndClearsAll() {
        val main = loggedIn()
        watch(101, 2)
        watch(201, 1)
        val history = history(main)
        val list = history.binding.historyList
        // Row 1 opens album 101 below, so 201, the album watched last, is the first row.
        assertEquals(listOf("Harbor Lights", "Moonlit Contract"), texts(list, R.id.history_item_text))

        tap(list.getChildAt(1))
        val player = shadowOf(app).nextStartedActivity
        assertEquals("com.obvovan.detail.play.VideoPlayActivity", player.component?.className)
        assertEquals(101, player.getIntExtra("player_video_id", 0))
        // The player gets back the same ids the record request sent: album 101 and mid 10102.
        assertEquals(10102, player.getIntExtra("player_video_mid", 0))

        tap(history.binding.clHeadAnim)
        // The first tap on the header only reveals the clear-all label; the second tap clears.
        assertEquals(View.VISIBLE, history.binding.tvClearAll.visibility)
        tap(history.binding.clHeadAnim)
        // The clear is asynchronous, so the test waits for both the empty view and an empty
        // adapter.
        until { history.binding.layoutEmpty.root.visibility == View.VISIBLE && history.historyAdapter!!.items.isEmpty() }
        assertTrue(history.historyAdapter!!.items.isEmpty())
        // Opening the history again from home shows it empty too, so the clear did not only change
        // the screen.
        assertEquals(View.VISIBLE, history(main).binding.layoutEmpty.root.visibility)
    }

    @Test
    fun aRecreatedHistoryScreenHoldsOneList() {
        loggedIn()
        Router.toHistory()
        assertEquals(1, fragmentsAfterRecreate(ShowHistoryActivity::class.java, HistoryFragment::class.java))
    }
}
