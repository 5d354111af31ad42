/*
 * Gates an action behind a group of permissions, asking through up to two dialogs before it runs.
 * The Fragment overload only resolves its host activity and passes every argument on, so both
 * overloads behave alike. The check, the request and the jump to settings all go through
 * XXPermissions, and the callback object keeps activity and doFunction, so the action may run long
 * after this function has returned.
 */
package com.evraria.module_permission

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * Runs doFunction once every permission of group is granted. Otherwise a dialog with the explain
 * text asks first; its positive button requests the permissions. A permanent refusal shows a second
 * dialog, whose positive button opens this app's settings. Negative buttons only close.
 */
fun requestPermission(
    activity: FragmentActivity,
    group: List<String>,
    explain: String,
    explainPositive: String,
    explainNegative: String,
    settings: String,
    settingsPositive: String,
    settingsNegative: String,
    doFunction: () -> Unit
) {
    if (XXPermissions.isGranted(activity, group)) {
        doFunction()
        return
    }
    // The system prompt is reached only through this dialog's positive button, so dismissing the
    // explanation requests nothing.
    AlertDialog.Builder(activity)
        .setMessage(explain)
        .setNegativeButton(explainNegative, null)
        .setPositiveButton(explainPositive) { _, _ ->
            XXPermissions.with(activity).permission(group).request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // A partial grant leaves all false and runs nothing here.
                    if (all) doFunction()
                }

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    // A denial that the system may still ask about again ends quietly, and a later
                    // call starts over from the explanation dialog.
                    if (!never) return
                    AlertDialog.Builder(activity)
                        .setMessage(settings)
                        .setNegativeButton(settingsNegative, null)
                        .setPositiveButton(settingsPositive) { _, _ ->
                            XXPermissions.startPermissionActivity(activity)
                        }
                        .show()
                }
            })
        }
        .show()
}

/**
 * requireActivity() throws IllegalStateException when the fragment is not attached to an activity.
 */
fun requestPermission(
    fragment: Fragment,
    group: List<String>,
    explain: String,
    explainPositive: String,
    explainNegative: String,
    settings: String,
    settingsPositive: String,
    settingsNegative: String,
    doFunction: () -> Unit
) = requestPermission(
    fragment.requireActivity(), group, explain, explainPositive, explainNegative,
    settings, settingsPositive, settingsNegative, doFunction
)
