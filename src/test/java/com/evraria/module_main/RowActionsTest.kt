/*
 * Drives the heart, copy and save buttons on rows of the home screen's hot list. Each test checks
 * what a button leaves in the database, on the clipboard, in toasts, in started activities or in
 * the media store. storedLove finds a row's flag by title among the 金句 sentences, which the list
 * shows in DAO order.
 */
package com.evraria.module_main

import android.Manifest
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evraria.module_main.activity.FeatureNullActivity
import com.evraria.module_main.activity.MainActivity
import com.evraria.module_main.adapter.ClassifyHotAdapter
import com.hjq.permissions.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

class RowActionsTest : AppTest() {
    private fun home(): Pair<MainActivity, RecyclerView> {
        val activity = launch(MainActivity::class.java)
        val hot = activity.requireViewById<RecyclerView>(R.id.hot_rv)
        idleUntil("the home list") { hot.adapter!!.itemCount > 0 }
        return activity to hot
    }

    /**
     * first throws NoSuchElementException when no 金句 sentence has the title, so the row must show
     * its stored title exactly.
     */
    private fun storedLove(title: String) = dao { getType("金句") }.first { it.title == title }.love

    @Test
    fun heartFlipsLoveStoresItAndShowsIt() {
        val (_, hot) = home()
        val title = hot.row(1).requireViewById<android.widget.TextView>(R.id.text).text.toString()
        val before = storedLove(title)
        // Two taps, each paired with the love value and toast it must produce. For before = 0 the
        // pairs are (1, 添加喜欢) and then (0, 取消喜欢), which leaves the stored row as it started.
        for ((love, toast) in listOf(1 - before to if (before == 0) "添加喜欢" else "取消喜欢",
            before to if (before == 0) "取消喜欢" else "添加喜欢")) {
            tap(hot.row(1).requireViewById<View>(R.id.love))
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            // The heart's selected state must change at once. The stored value is polled instead,
            // because it is written off the main thread.
            assertEquals(love == 1, hot.row(1).requireViewById<View>(R.id.love).isSelected)
            idleUntil("love $love stored") { storedLove(title) == love }
        }
    }

    @Test
    fun aQuickDoubleTapOnTheHeartActsOnce() {
        val (_, hot) = home()
        val title = hot.row(1).requireViewById<android.widget.TextView>(R.id.text).text.toString()
        val before = storedLove(title)
        tap(hot.row(1).requireViewById<View>(R.id.love))
        // No clock advance separates this click from the tap, so the quick-click guard must drop
        // it, leaving one flip stored and one toast shown.
        hot.row(1).requireViewById<View>(R.id.love).performClick()
        idleUntil("one flip stored") { storedLove(title) == 1 - before }
        assertEquals(1, ShadowToast.shownToastCount())
        // tap's one-second advance puts this click outside the guard, which restores the original
        // value.
        tap(hot.row(1).requireViewById<View>(R.id.love))
        idleUntil("love restored") { storedLove(title) == before }
    }

    @Test
    fun copyPutsTheSentenceOnTheClipboard() {
        val (_, hot) = home()
        tap(hot.row(2).requireViewById<View>(R.id.copy))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Row 2 must hold the third 金句 sentence, and its title must be the clip's first item.
        assertEquals(dao { getType("金句") }[2].title, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun saveWithoutAllFilesAccessOpensFeatureNull() {
        val (activity, hot) = home()
        tap(hot.row(0).requireViewById<View>(R.id.save))
        // The setup leaves all-files access at its default, so save opens FeatureNullActivity
        // before asking for anything.
        assertEquals(FeatureNullActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun saveAsksForTheImageGroupThenWritesTheTappedCardAsPng() {
        shadowOf(app).grantPermissions(Permission.MANAGE_EXTERNAL_STORAGE)
        val (activity, hot) = home()

        tap(hot.row(1).requireViewById<View>(R.id.save))
        // With all-files access granted, save asks for images next, and the explanation dialog
        // comes before the system prompt.
        val explain = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("需要您同意以下权限才能正常使用", shadowOf(explain).message)
        tap(explain.getButton(AlertDialog.BUTTON_POSITIVE))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Robolectric answers no permission request by itself. The test grants the permission and
        // hands the result to the activity, which passes it to the registered launcher, so
        // onGranted runs the save.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))

        assertEquals("下载成功", ShadowToast.getTextOfLatestToast())
        // The adapter's item must be the time view of the tapped row, not that of the row bound
        // last.
        assertTrue((hot.adapter as ClassifyHotAdapter).item === hot.row(1).requireViewById<View>(R.id.time))
        val album = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        app.contentResolver.query(album, arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE),
            null, null, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("image/png", it.getString(1))
            val png = app.contentResolver.openInputStream(album.buildUpon().appendPath(it.getString(0)).build())!!
                .use { stream -> stream.readBytes() }
            // Every PNG starts with 0x89 and then P, N, G. Masking with 0xff turns the signed byte
            // -119 back into 137, so it can be compared with 0x89.
            assertEquals(listOf(0x89, 'P'.code, 'N'.code, 'G'.code), png.take(4).map { b -> b.toInt() and 0xff })
        }
    }
}
