/*
 * Runs the app from splash to the home tab against the local server and checks what home shows and
 * does. That covers banners and plates, a plate's change-batch paging, the feed's load-more, the
 * header shortcuts, the config flags with the poster dialog, and the error view with retry. home()
 * builds the splash activity, waits for the intent it starts, builds MainActivity from it, and
 * waits until the plates and the feed have items. Failures are made by swapping in an unknown
 * token, and CommentRequestUtils.mStatus reads 2 after a failed request and 1 after a good one.
 */
package com.obvovan.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obvovan.base.TestBackend
import com.obvovan.base.commonNet.CommentRequestUtils
import com.obvovan.base.config.AppConfig
import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.base.preference.UserPreferences
import com.obvovan.home.ui.main.HomeFragment
import com.obvovan.home.ui.main.comp.HomeCompVideoAdaptor
import com.obvovan.home.ui.main.comp.HomeFeedAdapter
import com.talrerix.main.ui.MainActivity
import com.talrerix.main.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        // Each test gets its own device, so coins, follows and history from earlier tests do not
        // carry over.
        TestBackend.newDevice()
    }

    /** Splash logs in and starts the main screen, which shows home; waits for its plates. */
    private fun home(): HomeFragment {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Only the intent that splash starts matters, so its controller is not kept.
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        TestBackend.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // single() fails if home is absent or was added more than once.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        TestBackend.waitFor { home.binding.homeComp.childCount > 0 && feed(home).itemCount > 0 }
        idle()
        return home
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Waits as TestBackend does, with the clock running, so that the refresh layout animates. */
    private fun until(done: () -> Boolean) = TestBackend.waitFor {
        // 100 ms of looper time per poll, on top of waitFor's own short real-time sleep.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    private fun tap(view: View) {
        // performClick returns false when the view has no click listener, which fails the tap.
        assertTrue(view.performClick())
        idle()
    }

    private fun feed(home: HomeFragment) = home.binding.rvHomeFeed.adapter as HomeFeedAdapter

    private fun plate(home: HomeFragment, i: Int) = home.binding.homeComp.getChildAt(i)

    private fun plateList(home: HomeFragment, i: Int) =
        plate(home, i).findViewById<RecyclerView>(R.id.home_comp_list).adapter as HomeCompVideoAdaptor

    /** The titles the plate's list shows. */
    private fun names(home: HomeFragment, i: Int): List<String> {
        val list = plate(home, i).findViewById<RecyclerView>(R.id.home_comp_list)
        return (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.search_item_text).text.toString()
        }
    }

    /**
     * Shown dialogs holding the poster image; distinct() counts a dialog once however often it
     * appears in the list.
     */
    private fun posters() = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.img) != null }.distinct()

    /** The opened player and the album it was asked for. */
    private fun player(): Pair<String?, Int> {
        val next: Intent = shadowOf(app).nextStartedActivity
        // nextStartedActivity removes the intent it returns, so each call reads the next one; -1
        // marks a missing album id.
        return next.component?.className to next.getIntExtra("player_video_id", -1)
    }

    @Test
    fun bannersAndPlatesShowTheCatalogueAndOpenThePlayer() {
        val home = home()

        val banner = home.binding.banner
        assertEquals(2, banner.adapter.realCount)
        val plates = (0 until home.binding.homeComp.childCount).map {
            plate(home, it).findViewById<TextView>(R.id.home_comp_title).text.toString()
        }
        assertEquals(listOf("Trending now", "New this year", "Long videos"), plates)
        assertEquals(6, plateList(home, 0).itemCount)
        // Only the first plate offers change batch.
        assertEquals(View.VISIBLE, plate(home, 0).findViewById<View>(R.id.home_cmp_btn_update).visibility)
        assertEquals(View.GONE, plate(home, 1).findViewById<View>(R.id.home_cmp_btn_update).visibility)

        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        // The page at the pager's current item is tapped, and it opens the player for album 101.
        tap(pages.findViewHolderForAdapterPosition(banner.viewPager2.currentItem)!!.itemView)
        assertEquals("com.obvovan.detail.play.VideoPlayActivity" to 101, player())

        // The first item of the long-video plate opens album 201.
        val item = plate(home, 2).findViewById<RecyclerView>(R.id.home_comp_list).getChildAt(0)
        tap(item)
        assertEquals("com.obvovan.detail.play.VideoPlayActivity" to 201, player())
    }

    @Test
    fun changeBatchShowsThePlatesNextPageAndWrapsRound() {
        val home = home()
        val adapter = plateList(home, 0)
        val first = names(home, 0)
        assertEquals(6, first.size)

        tap(plate(home, 0).findViewById(R.id.home_cmp_ly_update))
        // Page 2 shows one title not on page 1; the next tap wraps back to page 1 with the same
        // six titles in order.
        until { names(home, 0).size == 1 }
        assertEquals(2, adapter.page)
        assertFalse(first.contains(names(home, 0).single()))

        tap(plate(home, 0).findViewById(R.id.home_cmp_ly_update))
        until { names(home, 0).size == 6 }
        assertEquals(1, adapter.page)
        assertEquals(first, names(home, 0))
    }

    @Test
    fun feedLoadMoreAppendsTheNextPageUntilAShortOne() {
        val home = home()
        val first = feed(home).items.map(BaseVideoInfo::albumId)
        assertEquals(20, first.size)

        // autoLoadMore returns true when it starts a load, so it is retried until it does.
        until { home.binding.homeSwipeView.autoLoadMore() }
        until { feed(home).itemCount > 20 && !home.binding.homeSwipeView.isLoading }

        val all = feed(home).items.map(BaseVideoInfo::albumId)
        // 20 titles on the first page and 14 more: the short second page ends the feed, so a
        // further autoLoadMore returns false.
        assertEquals(34, all.distinct().size)
        assertEquals(first, all.take(20))
        assertFalse(home.binding.homeSwipeView.autoLoadMore())
    }

    @Test
    fun aFailedLoadMoreStopsItsSpinnerAndTheNextAsksForThatPageAgain() {
        val home = home()
        val token = UserPreferences.mUserToken
        // An unknown token makes the server refuse the next request.
        UserPreferences.mUserToken = "no-such-token"
        until { home.binding.homeSwipeView.autoLoadMore() }
        until { CommentRequestUtils.mStatus == 2 && !home.binding.homeSwipeView.isLoading }
        assertEquals(20, feed(home).itemCount)

        UserPreferences.mUserToken = token
        until { home.binding.homeSwipeView.autoLoadMore() }
        // With the real token back, load-more asks again for the page that failed, so the full 34
        // arrive.
        until { feed(home).itemCount > 20 && !home.binding.homeSwipeView.isLoading }
        assertEquals(34, feed(home).items.map(BaseVideoInfo::albumId).distinct().size)
    }

    @Test
    fun headerIconsOpenFollowHistoryBrowseAndSearch() {
        val home = home()
        // Each icon is tapped in turn and mapped to the activity it started.
        val opened = listOf(home.binding.ivMyLove, home.binding.ivMyLook, home.binding.ivMenuMore, home.binding.searchBarMain)
            .map {
                tap(it)
                shadowOf(app).nextStartedActivity?.component?.className
            }
        assertEquals(listOf("com.obvovan.profile.follow.ShowFollowActivity", "com.obvovan.profile.history.ShowHistoryActivity",
            "com.obvovan.search.ui.main.SearchMainActivity", "com.obvovan.search.ui.main.MainActivity"), opened)
    }

    @Test
    fun appConfigSetsTheFlagsAndThePosterOpensItsAlbumOncePerProcess() {
        // isOpenRewarded starts false, so reading true afterwards shows that the config load set
        // it.
        AppConfig.isOpenTarget = true
        AppConfig.isOpenRewarded = false
        home()
        until { posters().isNotEmpty() }

        assertTrue(AppConfig.isOpenRewarded)
        assertFalse(UserPreferences.isOpenAD)
        assertFalse(AppConfig.mIsAudit)

        val poster = posters().single()
        // Tapping the poster opens album 102 and dismisses the dialog.
        tap(poster.findViewById(R.id.img))
        assertEquals("com.obvovan.detail.play.VideoPlayActivity" to 102, player())
        assertFalse(poster.isShowing)

        // Home is opened again in the same process; once its config load is seen, the shown
        // dialogs still hold only the first poster.
        AppConfig.isOpenRewarded = false
        home()
        until { AppConfig.isOpenRewarded }
        assertEquals(listOf(poster), posters())
    }

    @Test
    fun theErrorViewShowsWhenTheServerFailsAndRetryReloads() {
        val home = home()
        val token = UserPreferences.mUserToken
        UserPreferences.mUserToken = "no-such-token"
        // A refresh with the bad token puts the error view in its container.
        home.binding.homeSwipeView.autoRefresh()
        until { home.binding.homeErrorContainer.childCount > 0 }
        assertEquals(2, CommentRequestUtils.mStatus)

        UserPreferences.mUserToken = token
        // The old plate view lets the wait below tell when retry has rebuilt the plates.
        val shown = plate(home, 0)
        tap(home.binding.homeErrorContainer.findViewById(com.obvovan.base.R.id.common_btn_retry))
        until { plate(home, 0) !== shown }
        assertEquals(3, home.binding.homeComp.childCount)
        assertEquals(0, home.binding.homeErrorContainer.childCount)
        assertEquals(1, CommentRequestUtils.mStatus)
    }
}
