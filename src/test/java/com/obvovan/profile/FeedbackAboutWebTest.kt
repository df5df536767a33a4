/*
 * Drives the feedback, about and web page screens through the router on a logged-in device, and
 * checks what each screen shows and which intent or page load a tap produces. Each test logs in
 * first, then opens its screen with opened(), which takes the next started intent, so taps that
 * start screens are checked in the order they happen. The web page test switches the network with
 * online() and reads the WebView's last loaded URL from its Robolectric shadow.
 */
package com.obvovan.profile

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.obvovan.base.router.Router
import com.obvovan.profile.profile.CommentH5Activity
import com.obvovan.profile.profile.ui.AboutActivity
import com.obvovan.profile.profile.ui.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedbackAboutWebTest : LoggedInTest() {

    @Test
    fun feedbackShowsTheAddressAndWritesAMail() {
        loggedIn()
        Router.toFeedback()
        val feedback = opened(FeedbackActivity::class.java)
        assertEquals("support@mail.example", feedback.findViewById<TextView>(R.id.tvEmail).text.toString())

        tap(feedback.findViewById(R.id.rlEmail))
        // nextStartedActivity takes the intent that the row's tap started; its mailto URI carries
        // empty subject and body parameters.
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertEquals("mailto:support@mail.example?subject=&body=", mail.dataString)
    }

    @Test
    fun feedbackWithNoMailAppStaysOnTheAddress() {
        loggedIn()
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no installed activity resolves, as with mailto here; the test shows that the screen
        // survives this and keeps the address.
        shadowOf(app).checkActivities(true)
        Router.toFeedback()
        val feedback = opened(FeedbackActivity::class.java)
        tap(feedback.findViewById(R.id.rlEmail))
        assertFalse(feedback.isFinishing)
        assertEquals("support@mail.example", feedback.findViewById<TextView>(R.id.tvEmail).text.toString())
    }

    @Test
    fun aboutShowsTheVersionItsLinksOpenThePagesAndTheLogoOpensTheAdTest() {
        loggedIn()
        Router.toAbout()
        val about = opened(AboutActivity::class.java)
        // The shown version must equal the package's own versionName, so the check holds whatever
        // version the build sets.
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName,
            about.findViewById<TextView>(R.id.tvVersionName).text.toString())

        tap(about.findViewById(R.id.tvPrivacy))
        val page = opened(CommentH5Activity::class.java)
        assertEquals(about.getString(com.obvovan.base.R.string.str_privacy_policy),
            page.findViewById<TextView>(com.obvovan.base.R.id.tvTitle).text.toString())
        // The privacy link opens the web page with the policy's title, and the page loads its URL
        // at once.
        assertEquals("https://sites.example/view/privacy/", shadowOf(page.binding.webView).lastLoadedUrl)

        tap(about.findViewById(R.id.textView3))
        // The agreement link is checked by the url extra the page was started with, not by a load.
        assertEquals("https://sites.example/view/agreement/", opened(CommentH5Activity::class.java).intent.getStringExtra("url"))

        val logo = about.findViewById<View>(R.id.logo)
        // Three clicks on the logo are enough to show the toast checked next.
        repeat(3) { logo.performClick() }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Mediation debugger"))
    }

    @Test
    fun webPageOfflineShowsTheErrorViewAndRetryLoadsItOnceOnline() {
        loggedIn()
        online(false)
        Router.toWebView("Help", "https://sites.example/view/help/")
        val page = opened(CommentH5Activity::class.java)
        val error = page.binding.includeNetError
        val retry = error.findViewById<View>(com.obvovan.base.R.id.common_btn_retry)
        assertEquals(View.VISIBLE, error.visibility)
        // Offline, the page shows its error view and never calls the WebView's load.
        assertNull(shadowOf(page.binding.webView).lastLoadedUrl)

        tap(retry)
        // A retry while still offline changes nothing: the error stays and nothing loads.
        assertEquals(View.VISIBLE, error.visibility)
        assertNull(shadowOf(page.binding.webView).lastLoadedUrl)

        online(true)
        tap(retry)
        // Online, a single retry hides the error and loads the URL passed to toWebView.
        assertEquals(View.GONE, error.visibility)
        assertEquals("https://sites.example/view/help/", shadowOf(page.binding.webView).lastLoadedUrl)
    }
}
