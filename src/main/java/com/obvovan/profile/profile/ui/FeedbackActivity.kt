/*
 * Shows a feedback screen with a support email address; tapping the email row builds a mailto link
 * and hands it to safeStartActivity. onCreate styles the system bars, sets the toolbar title, back
 * button and email text, and logs an analytics event. initView wires the email row's click to the
 * same send path. The companion helper starts an activity from any Context.
 */
package com.obvovan.profile.profile.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.obvovan.base.R
import com.obvovan.base.base.BaseViewBindingActivity
import com.obvovan.base.utils.setClick
import com.obvovan.profile.databinding.ActivityFeedbackBinding
import com.example.firebase.eventPoint.EventPointUtil
import com.gyf.immersionbar.ImmersionBar
import com.safedk.android.utils.Logger

@Route(path = "/user/myFeedback")
class FeedbackActivity :
    BaseViewBindingActivity<ActivityFeedbackBinding>(ActivityFeedbackBinding::inflate) {

    @JvmField
    val email = "support@mail.example"

    fun onEmailClick(view: View) {
        // With an empty subject and body, the URI ends in "?subject=&body=", so the mail app opens
        // with only the recipient filled in.
        sendEmail(email, "", "")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.rlEmail.setOnClickListener {
            onEmailClick(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            transparentStatusBar()
            navigationBarDarkIcon(true)
        }.init()

        binding.include2.findViewById<TextView>(R.id.tvTitle).text =
            getString(R.string.title_menu_feedback)
        // The back button id comes from the profile module's R, while the title id above comes
        // from the base module's R.
        binding.include2.findViewById<View>(com.obvovan.profile.R.id.ivBack).setClick { finish() }

        binding.tvEmail.text = email

        // This runs on every onCreate, so a recreated activity, for example after rotation, logs
        // the event again.
        EventPointUtil.clickHelpFeedback()
    }

    fun sendEmail(to: String, subject: String, body: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("mailto:" + to + "?subject=" + subject + "&body=" + body)
        }
        // Only a null intent is skipped. A non-null intent always reaches startActivity; if no
        // installed app handles mailto, nothing opens and the address stays on screen.
        try {
            safeStartActivity(this, intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    companion object {
        // Logs the call and skips the launch when no intent is given
        @JvmStatic
        fun safeStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

}
