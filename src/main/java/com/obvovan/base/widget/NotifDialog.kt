/*
 * Shows a prompt asking the user to enable notifications, built from notif_dialog with the
 * TransparentDialog style. The close button only dismisses the dialog. The open button dismisses
 * it and then either opens this app's system settings page, when a rationale should be shown or
 * the platform is below Android 13, or asks for POST_NOTIFICATIONS directly. posterDialog holds
 * the most recently built dialog, which dismiss() closes.
 */
package com.obvovan.base.widget

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.obvovan.base.R
import com.safedk.android.utils.Logger

class NotifDialog(private val activity: Activity) {
    private var posterDialog: AlertDialog? = null

    /**
     * Opens the app details settings screen for this package, where notifications can be turned on
     * by hand.
     */
    private fun goSettingIntent(activity: Activity) {
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        safedkStartActivity(activity, intent)
    }

    private fun iniPosterDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(
            activity,
            R.style.TransparentDialog
        )
        // If the activity has no view with id dialog, the root is null and the inflated layout
        // itself is returned as the dialog content.
        val dialogBinding = activity.layoutInflater
            .inflate(R.layout.notif_dialog, activity.findViewById<ViewGroup>(R.id.dialog))
        builder.setView(dialogBinding)
        dialogBinding.findViewById<ImageView>(R.id.close).setOnClickListener {
            posterDialog?.dismiss()
        }
        dialogBinding.findViewById<TextView>(R.id.tvOpen).setOnClickListener {
            posterDialog?.dismiss()
            // A true rationale means the user has denied the request before, so the settings page
            // is opened instead of asking again.
            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                goSettingIntent(activity)

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The result is delivered to the activity's onRequestPermissionsResult with
                // request code 10010.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    10010
                )
            } else {
                goSettingIntent(activity)
            }
        }

        // Create and show the dialog
        posterDialog = builder.create()
        posterDialog!!.show()
    }

    /**
     * Each call builds a new dialog with fresh listeners and replaces posterDialog.
     */
    fun show() {
        iniPosterDialog()
        posterDialog?.show()
    }

    fun dismiss() {
        posterDialog?.dismiss()
    }

    companion object {
        /**
         * Static for Java callers; it logs a fixed line and then starts the intent, returning
         * early when the intent is null.
         */
        @JvmStatic
        fun safedkStartActivity(activity: Activity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }
}
