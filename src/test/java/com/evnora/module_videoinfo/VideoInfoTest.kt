/*
 * Drives the video detail screens under Robolectric against TestBackend, going through the app's
 * real launch path before every test. Each test opens a page by ARouter route, waits for its data,
 * then taps views and checks the episode list, the track toggle, the unlock rule and the intents
 * the page starts. Robolectric only records started activities, so a test reads the next intent
 * and builds it with launch when it needs the new screen. Every built controller is kept so close
 * can shut it down.
 */
package com.evnora.module_videoinfo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.obvovan.base.TestBackend
import com.obvovan.base.preference.UserPreferences
import com.obvovan.detail.play.VideoPlayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.obvovan.base.R as BaseR

@RunWith(RobolectricTestRunner::class)
class VideoInfoTest {

    /**
     * This is a getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Holds every controller built in a test, so close can end their lifecycles.
     */
    private val screens = ArrayList<ActivityController<out Activity>>()

    /** Starts the app as Android does: the providers, then splash logs in and hands on to the main screen. */
    @Before
    fun start() {
        // The backend is prepared before the launcher activity is built, because setup() drives
        // the activity through create, start and resume at once.
        TestBackend.newDevice()
        TestBackend.createProviders()
        // The !! fails the test at once if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        screens += Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        // peekNextStartedActivity doesn't consume the start, so waitFor sees it without removing
        // it.
        TestBackend.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // Consuming the main screen's intent here keeps it from being read later as an intent a
        // test expects from nextStartedActivity.
        shadowOf(app).nextStartedActivity
    }

    @After
    fun close() {
        // Activities already destroyed are skipped, so their lifecycle isn't driven a second time.
        screens.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    /**
     * idleFor advances the main looper's clock by one second and runs the tasks due by then,
     * including delayed posts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun tap(view: View) {
        // Idling first lets pending layout and posted work settle so the click hits the current
        // state. performClick returns true only when a click listener ran, so a view without one
        // fails the assert.
        idle()
        assertTrue(view.performClick())
        idle()
    }

    /** Opens a route as the app does and launches the activity it starts. */
    private fun <T : Activity> open(route: String, albumId: Int, type: Class<T>): T {
        // navigation(app) starts the target with the application context; Robolectric only records
        // that start, and launch then builds it.
        ARouter.getInstance().build(route).withInt("player_video_id", albumId)
            .withBoolean("is_long_video", true).navigation(app)
        return launch(shadowOf(app).nextStartedActivity, type)
    }

    private fun <T : Activity> launch(intent: Intent, type: Class<T>): T {
        // Robolectric builds type whatever the intent names, so this check is what proves the
        // route really leads to type.
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()
    }

    /** The long-video info page of [albumId], once its data is shown. */
    private fun infoPage(albumId: Int, title: String): VideoPlayActivity {
        val page = open("/detail/video_play_activity", albumId, VideoPlayActivity::class.java)
        // A matching title means the album data has been bound; the idle after it lets the list
        // lay out its rows.
        TestBackend.waitFor { text(page, R.id.tvTitle) == title }
        idle()
        return page
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun items(activity: Activity, list: Int): List<View> {
        // Only the rows the RecyclerView has laid out are returned, not the adapter's full count,
        // so the lists reflect what is on screen.
        val view = activity.findViewById<RecyclerView>(list)
        return (0 until view.childCount).map { view.getChildAt(it) }
    }

    private fun episodes(activity: Activity) =
        items(activity, R.id.rvVideoList).map { it.findViewById<TextView>(R.id.videoTitle).text.toString() }

    /**
     * first throws NoSuchElementException when no row has this title, which fails the test.
     */
    private fun episode(activity: Activity, name: String) =
        items(activity, R.id.rvVideoList).first { it.findViewById<TextView>(R.id.videoTitle).text.toString() == name }

    private fun locked(item: View) = item.findViewById<View>(R.id.videoLocked).visibility == View.VISIBLE

    /**
     * For example, eps(14 downTo 3) gives the twelve names "EP 14" through "EP 3".
     */
    private fun eps(range: IntProgression) = range.map { "EP $it" }

    @Test
    fun infoPageShowsTheAlbumAndExpandsAndSortsItsEpisodes() {
        val page = infoPage(202, "Northern Line")

        assertEquals(View.GONE, page.findViewById<View>(com.obvovan.detail.R.id.videoPlayContainer).visibility)
        assertEquals("Northern Line", text(page, R.id.tvTopTitle))
        assertTrue(text(page, R.id.tvType).contains(" · "))
        // Album 202 has no lead names, so the expected string is formatted with an empty one.
        assertEquals(page.getString(BaseR.string.str_act_leading_role, ""), text(page, R.id.tvLeadRole))
        assertEquals("A detective rides the last train north to close an old case.", text(page, R.id.tvVideoInfo))
        // 14 episodes: the first 12 show, with the toggle to show all
        assertEquals(eps(1..12), episodes(page))
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.llWatchMore).visibility)
        assertFalse(locked(episode(page, "EP 1")))

        // Expanding shows all 14 episodes and changes the label to str_video_open_get; sorting
        // then reverses the full list.
        tap(page.findViewById(R.id.llWatchMore))
        assertEquals(page.getString(BaseR.string.str_video_open_get), text(page, R.id.tvWatchMore))
        assertEquals(eps(1..14), episodes(page))
        tap(page.findViewById(R.id.ivSort))
        assertEquals(eps(14 downTo 1), episodes(page))
        // Collapsing while sorted descending keeps the first twelve of that order, 14 down to 3.
        // Sorting again returns to ascending order, and the collapsed list then shows 1 to 12.
        tap(page.findViewById(R.id.llWatchMore))
        assertEquals(page.getString(BaseR.string.str_video_open_all), text(page, R.id.tvWatchMore))
        assertEquals(eps(14 downTo 3), episodes(page))
        tap(page.findViewById(R.id.ivSort))
        assertEquals(eps(1..12), episodes(page))
    }

    @Test
    fun castShowsLeadsAndDirectorAndAShortListHasNoToggle() {
        val page = infoPage(201, "Harbor Lights")

        // Album 201 has a lead name but no director. With four episodes, fewer than twelve, the
        // toggle stays hidden.
        assertEquals(page.getString(BaseR.string.str_act_leading_role, "Ada Quinn"), text(page, R.id.tvLeadRole))
        assertEquals(page.getString(BaseR.string.str_director, ""), text(page, R.id.tvDirector))
        assertEquals(eps(1..4), episodes(page))
        assertEquals(View.GONE, page.findViewById<View>(R.id.llWatchMore).visibility)
    }

    @Test
    fun followFlipsTheButtonAndTheServerKeepsIt() {
        val page = infoPage(201, "Harbor Lights")
        val before = text(page, R.id.tvTrack)
        // The label may start in either state, so after is whichever of the two strings before
        // isn't.
        val states = listOf(page.getString(BaseR.string.str_track), page.getString(BaseR.string.str_has_track))
        assertTrue(before in states)
        val after = states.first { it != before }

        tap(page.findViewById(R.id.rlTrack))
        assertEquals(after, text(page, R.id.tvTrack))
        // a fresh page reads the state back from the server
        TestBackend.waitFor { text(infoPage(201, "Harbor Lights"), R.id.tvTrack) == after }

        tap(page.findViewById(R.id.rlTrack))
        assertEquals(before, text(page, R.id.tvTrack))
        // Each waitFor retry opens another page, which reads the flag from the server rather than
        // this page's local state; close tears all of them down.
        TestBackend.waitFor { text(infoPage(201, "Harbor Lights"), R.id.tvTrack) == before }
    }

    @Test
    fun freeEpisodeOpensThePlayerAtIt() {
        val page = infoPage(201, "Harbor Lights")

        tap(episode(page, "EP 1"))
        val intent = shadowOf(app).nextStartedActivity
        // The expected ids follow albumId * 100 + episode number: album 201 with EP 1 gives 20101,
        // and the unlock test's 20200 + n check relies on the same pattern.
        assertEquals(20101, intent.getIntExtra("player_video_mid", -1))
        assertEquals(201, intent.getIntExtra("player_video_id", -1))
        val player = launch(intent, VideoPlayActivity::class.java)
        // The started intent opens the same activity in player mode: the player container shows
        // and the info container hides.
        assertEquals(View.VISIBLE, player.findViewById<View>(com.obvovan.detail.R.id.videoPlayContainer).visibility)
        assertEquals(View.GONE, player.findViewById<View>(com.obvovan.detail.R.id.videoInfoContainer).visibility)
    }

    @Test
    fun lockedEpisodeRunsTheUnlockCheck() {
        val page = infoPage(202, "Northern Line")
        // Expanding first puts EP 13 and EP 14 on screen, so their lock icons can be read.
        tap(page.findViewById(R.id.llWatchMore))
        val lockedNames = items(page, R.id.rvVideoList).filter { locked(it) }
            .map { it.findViewById<TextView>(R.id.videoTitle).text.toString() }

        // For a VIP user the test only checks that EP 14 opens directly, as 20214, and skips the
        // unlock steps.
        if (UserPreferences.userIsVip) {
            // a VIP opens a charged episode without the check
            tap(episode(page, "EP 14"))
            assertEquals(20214, shadowOf(app).nextStartedActivity.getIntExtra("player_video_mid", -1))
            return
        }
        // only the first locked episode may be unlocked next; a later one is refused
        assertTrue(lockedNames.size >= 2)
        // Tapping the second locked episode is refused: a str_set_error toast appears and no
        // activity is started.
        tap(episode(page, lockedNames[1]))
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == page.getString(BaseR.string.str_set_error) }
        assertNull(shadowOf(app).nextStartedActivity)

        tap(episode(page, lockedNames[0]))
        TestBackend.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        // lockedNames keeps screen order, so lockedNames[0] is the lowest locked episode. If that
        // is EP 13, the expected mid is 20213, and the intent must carry is_long_play_video set to
        // true.
        assertEquals(20200 + lockedNames[0].removePrefix("EP ").toInt(), intent.getIntExtra("player_video_mid", -1))
        assertTrue(intent.getBooleanExtra("is_long_play_video", false))
    }

    @Test
    fun everyoneWatchesOpensTheTappedAlbum() {
        val page = infoPage(202, "Northern Line")
        // The recommendation list fills separately from the album data, so the test waits for at
        // least one row.
        TestBackend.waitFor { items(page, R.id.rvEveyBodyWatch).isNotEmpty() }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.textView5).visibility)
        val item = items(page, R.id.rvEveyBodyWatch).first()
        val name = item.findViewById<TextView>(R.id.itemText).text.toString()
        assertNotEquals("Northern Line", name)

        tap(item)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, intent.component?.className)
        // long is read from the intent and decides both checks. A long video finishes this page
        // and gives the new one a videoInfoController; a short one leaves this page open and has
        // none.
        val long = intent.getBooleanExtra("is_long_video", false)
        // a long video replaces this page; a short one leaves it below
        assertEquals(long, page.isFinishing)
        val opened = launch(intent, VideoPlayActivity::class.java)
        assertEquals(long, opened.videoInfoController != null)
    }

    @Test
    fun failedOrRemovedAlbumClosesThePage() {
        // Album 104 is answered as removed, so the page finishes after showing the
        // str_video_remove toast.
        val removed = open("/detail/video_play_activity", 104, VideoPlayActivity::class.java)
        TestBackend.waitFor { removed.isFinishing }
        assertEquals(removed.getString(BaseR.string.str_video_remove), ShadowToast.getTextOfLatestToast())

        // Clearing toasts makes the next check read only what the 999 page shows, which may be no
        // toast at all or another message.
        ShadowToast.reset()
        val missing = open("/detail/video_play_activity", 999, VideoPlayActivity::class.java)
        TestBackend.waitFor { missing.isFinishing }
        assertNotEquals(missing.getString(BaseR.string.str_video_remove), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun videoInfoActivityOpensAtItsRouteListsSortsAndOpensAnEpisode() {
        val page = open("/videoInfo/videoInfoActivity", 201, VideoInfoActivity::class.java)
        TestBackend.waitFor { text(page, R.id.tvTitle) == "Harbor Lights" }
        idle()
        assertEquals(eps(1..4), episodes(page))
        tap(page.findViewById(R.id.ivSort))
        assertEquals(eps(4 downTo 1), episodes(page))

        tap(episode(page, "EP 1"))
        // The player intent is only recorded, not launched, so this page stays resumed for the
        // track taps below.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, intent.component?.className)
        assertEquals(201, intent.getIntExtra("player_video_id", -1))
        assertEquals(20101, intent.getIntExtra("player_video_mid", -1))

        // the track button keeps only its own flag
        val before = text(page, R.id.tvTrack)

        tap(page.findViewById(R.id.rlTrack))
        assertNotEquals(before, text(page, R.id.tvTrack))
        tap(page.findViewById(R.id.rlTrack))
        assertEquals(before, text(page, R.id.tvTrack))
    }
}
