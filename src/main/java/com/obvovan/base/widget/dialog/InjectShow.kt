/*
 * Extension functions on a nullable Activity that build and show dialogs through CusDialogBuilder,
 * returning null when the activity is null. showCusDialog wraps a given view, and one flag
 * controls both back-key and outside-touch cancelling. showNotifDialog inflates a notification
 * prompt whose open button either opens this app's settings page or requests the notification
 * permission.
 */
package com.obvovan.base.widget.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.obvovan.base.R

fun Activity?.showCusDialog(view: View, cancelable: Boolean = false) : CusDialog? {
    if (this == null) return null
    val builder = CusDialogBuilder(this)
    val create = builder.setLayoutView(view).create()
    // Set after create, so these replace the cancelable value the builder applied.
    create?.setCancelable(cancelable)
    create?.setCanceledOnTouchOutside(cancelable)
    builder.show()
    return create
}

fun Activity?.showNotifDialog(): CusDialog? {
    if (this == null) return null
    val builder = CusDialogBuilder(this)
    val dialog: CusDialog? = builder.setLayoutId(R.layout.notif_dialog).create()
    dialog?.findViewById<ImageView>(R.id.close)?.setOnClickListener {
        dialog.dismiss()
    }
    dialog?.findViewById<TextView>(R.id.tvOpen)?.setOnClickListener {
        dialog?.dismiss()
        val shouldShowRequestPermissionRationale =
            shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        // When a rationale is due, the app's details settings screen is opened instead of asking
        // again.
        if (shouldShowRequestPermissionRationale) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val pkg: Uri = Uri.fromParts("package", packageName, null)
            intent.data = pkg
            startActivity(intent)
        }else {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions are
            // sent to settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 10010)
            }else {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val pkg: Uri = Uri.fromParts("package", packageName, null)
                intent.data = pkg
                startActivity(intent)
            }
        }
    }
    builder.customDialog?.setCanceledOnTouchOutside(false)
    builder.customDialog?.setCancelable(false)
    builder.show()
    return dialog
}
