/*
 * Starts the app from its launcher activity for each test, reaches the search screens through
 * home's header icons and drives them with taps and typed queries. start logs in through
 * SplashActivity and builds MainActivity from the intent it started. It then clears the queue of
 * started activities, so openFromHome and openedAlbum read only what later taps start. Results are
 * read from the list adapter's data, while taps go to its laid-out views, so each wait polls the
 * adapter until the backend's answer is there.
 */
package com.obvovan.search

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.obvovan.base.TestBackend
import com.obvovan.base.dto.BaseVideoInfo
import com.obvovan.base.preference.SearchPreferences
import com.obvovan.detail.play.VideoPlayActivity
import com.talrerix.main.ui.MainActivity
import com.talrerix.main.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private lateinit var home: MainActivity

    /** Splash logs in and opens the main screen with home, as the app starts. */
    @Before
    fun start() {
        TestBackend.newDevice()
        // This is the intent the package manager resolves for the launcher, so the test enters
        // through the same activity a user would.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        // SplashActivity starts the next screen only after its login completes, so the test polls
        // until Robolectric has recorded that start.
        TestBackend.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        // Without this, an activity started during setup would be what the first
        // nextStartedActivity in a test returns.
        shadowOf(app).clearNextStartedActivities()
    }

    /**
     * Advancing the main looper by one second runs the tasks due within that time without waiting
     * in real time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Taps one of home's header icons and opens the activity it starts. */
    private fun openFromHome(icon: Int): Activity {
        tap(home.findViewById(icon))
        val intent = shadowOf(app).nextStartedActivity
        // The activity is built from the class named in the intent, so whichever screen the icon
        // opens is created with that intent and its extras.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun tap(view: View) {
        // performClick returns false when the view has no click listener, so a tap on the wrong
        // view fails the test instead of passing silently.
        assertTrue(view.performClick())
        idle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun items(list: RecyclerView): List<String> {
        // When the list wraps its adapter in a ConcatAdapter, only the first part is read for
        // albums.
        val adapter = list.adapter.let { if (it is ConcatAdapter) it.adapters[0] else it }
        // albumName is forced non-null, so an item without a name ends the test with an exception.
        return (adapter as BaseQuickAdapter<BaseVideoInfo, *>).items.map { it.albumName!! }
    }

    /**
     * Walks the view tree depth first and collects each TextView's text in layout order; any other
     * leaf view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * first throws when no laid-out row holds the text, because only the rows currently laid out
     * are children of the RecyclerView.
     */
    private fun child(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }

    private fun typeQuery(screen: Activity, text: String) {
        // Writing into the search field's text view goes through its text watchers, just as typed
        // text would.
        screen.findViewById<TextView>(R.id.search_src_text).text = text
    }

    private fun openedAlbum(): Int {
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, intent.component!!.className)
        // The album id travels as the player_video_id extra, and 0 comes back when it is absent,
        // which matches no asserted id.
        return intent.getIntExtra("player_video_id", 0)
    }

    @Test
    fun filtersNarrowTheGridAndAVideoOpens() {
        val screen = openFromHome(com.obvovan.home.R.id.ivMenuMore)
        val grid = screen.findViewById<RecyclerView>(R.id.search_list)
        TestBackend.waitFor { "Harbor Lights" in items(grid) }
        val drama = screen.findViewById<RecyclerView>(R.id.classRecyclerView)
        val category = screen.findViewById<RecyclerView>(R.id.categoryRecyclerView)
        val year = screen.findViewById<RecyclerView>(R.id.yearRecyclerView)
        val summary = screen.findViewById<TextView>(R.id.categoryTitleView)
        assertEquals(listOf("All", "Short drama", "Long video"), texts(drama))
        assertEquals("All · All · All · Most watched", summary.text.toString())

        tap(child(drama, "Short drama").findViewById(R.id.tv_tag))
        // Requiring a non-empty grid without Harbor Lights keeps the wait from passing on an empty
        // list while it reloads.
        TestBackend.waitFor { items(grid).isNotEmpty() && "Harbor Lights" !in items(grid) }
        // With short drama chosen, the year row is hidden, and the summary then has no year
        // segment, as the later assertion shows.
        assertEquals(View.GONE, year.visibility)
        tap(child(category, "Romance").findViewById(R.id.tv_tag))
        TestBackend.waitFor { items(grid) == listOf("Moonlit Contract") }
        assertEquals("Short drama · Romance · Most watched", summary.text.toString())

        tap(child(grid, "Moonlit Contract"))
        assertEquals(101, openedAlbum())
    }

    @Test
    fun keywordFindsItsAlbumsAndAnUnknownOneShowsEveryoneSearches() {
        val screen = openFromHome(com.obvovan.home.R.id.search_bar_main)
        val hot = screen.findViewById<RecyclerView>(R.id.rvHotSearch)
        // Four rows must be laid out before their rank views can be read.
        TestBackend.waitFor { hot.childCount >= 4 }
        val ranks = (0 until 4).map { hot.getChildAt(it).findViewById<TextView>(R.id.tvIndex) }
        assertEquals(listOf("1", "2", "3", "4"), ranks.map { it.text.toString() })
        // Both colours are resolved from the same resources, so the check is that the first rank
        // and the fourth are styled differently.
        assertEquals(screen.getColor(R.color.color_fb762d), ranks[0].currentTextColor)
        assertEquals(screen.getColor(R.color.color_A2B7E0), ranks[3].currentTextColor)

        val results = screen.findViewById<RecyclerView>(R.id.search_list)
        typeQuery(screen, "of")
        TestBackend.waitFor { items(results).isNotEmpty() }
        assertEquals(setOf("Heir of the Storm", "Crown of Ashes"), items(results).toSet())

        val noResult = screen.findViewById<View>(R.id.search_not_result)
        val everyone = screen.findViewById<RecyclerView>(R.id.rvEveyOneSearch)
        typeQuery(screen, "zzz")
        // An unmatched keyword shows the no-result view and fills the everyone-searches list,
        // while the results list is hidden.
        TestBackend.waitFor { noResult.visibility == View.VISIBLE && everyone.childCount > 0 }
        assertEquals(View.GONE, results.visibility)

        tap(child(everyone, "Heir of the Storm"))
        assertEquals(102, openedAlbum())
    }

    @Test
    fun historyIsSavedOnAResultTappedToSearchAndClearedWithTwoTaps() {
        val screen = openFromHome(com.obvovan.home.R.id.search_bar_main)
        val results = screen.findViewById<RecyclerView>(R.id.search_list)
        val history = screen.findViewById<View>(R.id.rlSearchHistory)
        assertEquals(View.GONE, history.visibility)
        typeQuery(screen, "Heir")
        TestBackend.waitFor { items(results) == listOf("Heir of the Storm") }
        tap(child(results, "Heir of the Storm"))
        assertEquals(102, openedAlbum())
        // The history stores the typed keyword, not the album name, and it is saved once a result
        // is tapped.
        assertEquals(listOf("Heir"), SearchPreferences.searchList)

        // Clearing the query brings back the history panel with one tag per saved keyword.
        typeQuery(screen, "")
        idle()
        val tags = screen.findViewById<ViewGroup>(R.id.flTab)
        assertEquals(View.VISIBLE, history.visibility)
        assertEquals(listOf("Heir"), texts(tags))
        tap(tags.getChildAt(0))
        TestBackend.waitFor { items(results) == listOf("Heir of the Storm") }

        typeQuery(screen, "")
        val delete = screen.findViewById<TextView>(R.id.tvDeleteSearch)
        // The first tap only relabels the button "Delete all" and keeps the history visible; the
        // second tap empties the stored list and hides the panel.
        tap(delete)
        assertEquals("Delete all", delete.text.toString())
        assertEquals(View.VISIBLE, history.visibility)
        tap(delete)
        assertEquals(View.GONE, history.visibility)
        assertTrue(SearchPreferences.searchList.isEmpty())
    }

    @Test
    fun summaryKeepsTheSelectedCategoryAfterItsRowIsSwipedAlong() {
        val screen = openFromHome(com.obvovan.home.R.id.ivMenuMore)
        val grid = screen.findViewById<RecyclerView>(R.id.search_list)
        TestBackend.waitFor { "Harbor Lights" in items(grid) }
        val category = screen.findViewById<RecyclerView>(R.id.categoryRecyclerView)
        tap(child(category, "Romance").findViewById(R.id.tv_tag))
        // Both albums match Romance until a year narrows them to one.
        TestBackend.waitFor { items(grid) == listOf("Moonlit Contract", "Harbor Lights") }
        // Swiped to its end, the row recycles the Romance item's view to a label further along.
        repeat(20) { category.scrollBy(50, 0) }
        // Idling after the scrolls lets the recycled views rebind before the year row is tapped.
        idle()
        tap(child(screen.findViewById(R.id.yearRecyclerView), "2024").findViewById(R.id.tv_tag))
        TestBackend.waitFor { items(grid) == listOf("Moonlit Contract") }
        // The summary must still name Romance, even though the view that showed Romance now shows
        // another label.
        assertEquals("All · Romance · 2024 · Most watched", screen.findViewById<TextView>(R.id.categoryTitleView).text.toString())
    }
}
