/*
 * Checks the follow list from end to end. Follows are made through the player's own follow
 * request, then the list is opened from home's icon, edited, and used to start the player.
 * Deleting rows 0 and 2 leaves the middle row, which opens album 102, so the second follow sits in
 * the middle. A second test recreates the follow screen and counts its fragments.
 */
package com.obvovan.profile

import android.view.View
import com.obvovan.base.router.Router
import com.obvovan.detail.play.VideoPlayingProvider
import com.obvovan.detail.play.followRequest
import com.obvovan.home.ui.main.HomeFragment
import com.obvovan.profile.follow.ShowFollowActivity
import com.obvovan.profile.follow.ShowFollowFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FollowTest : LoggedInTest() {

    /** The player's follow request for the album it plays. */
    private fun follow(album: Int) = runBlocking {
        // followRequest follows the album in playPid, so playPid must be set before each call;
        // runBlocking waits for the request to finish.
        VideoPlayingProvider.playPid = album
        followRequest()
    }

    @Test
    fun followListListsFollowsDeletesTheSelectedOnesAndOpensOne() {
        val main = loggedIn()
        follow(101)
        follow(102)
        follow(201)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        tap(home.binding.ivMyLove)
        val screen = opened(ShowFollowActivity::class.java)
        val follows = screen.supportFragmentManager.fragments.filterIsInstance<ShowFollowFragment>().single()
        val list = follows.binding.historyList
        // Waits until all three rows are laid out, since the list loads asynchronously.
        until { texts(list, R.id.history_item_text).size == 3 }
        assertEquals(listOf("Harbor Lights", "Heir of the Storm", "Moonlit Contract"), texts(list, R.id.history_item_text))

        tap(follows.binding.tvEdit)
        assertEquals(View.VISIBLE, follows.binding.llEdit.visibility)
        tap(list.getChildAt(0))
        tap(list.getChildAt(2))
        // With two rows picked, the title reads the choose string with a count of "2".
        assertEquals(screen.getString(com.obvovan.base.R.string.str_choose_item, "2"), follows.binding.tvTitle.text.toString())
        tap(follows.binding.ivDelete)
        // Deleting the first and third rows leaves only the middle one, and edit mode ends as
        // tvEdit shows again.
        until { texts(list, R.id.history_item_text) == listOf("Heir of the Storm") }
        assertEquals(View.VISIBLE, follows.binding.tvEdit.visibility)

        tap(list.getChildAt(0))
        val player = shadowOf(app).nextStartedActivity
        assertEquals("com.obvovan.detail.play.VideoPlayActivity", player.component?.className)
        // The remaining row opens the player for album 102, the second album followed, which ties
        // "Heir of the Storm" to 102.
        assertEquals(102, player.getIntExtra("player_video_id", 0))
    }

    @Test
    fun aRecreatedFollowScreenHoldsOneList() {
        loggedIn()
        Router.toFollow()
        // Exactly one follow fragment must remain after recreation; two would mean the screen
        // added its fragment again on top of the restored one.
        assertEquals(1, fragmentsAfterRecreate(ShowFollowActivity::class.java, ShowFollowFragment::class.java))
    }
}
