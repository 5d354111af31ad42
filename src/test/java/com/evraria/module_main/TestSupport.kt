/*
 * Each test starts from a known state and gets helpers to launch screens, wait, tap and query.
 * idleUntil alternates running the main looper with real sleeps while background threads work. dao
 * runs one DAO call on a fresh thread and blocks until it has the result.
 */
package com.evraria.module_main

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.blankj.utilcode.util.Utils
import com.evraria.lib_base.utils.QuickClickUtils
import com.evraria.module_main.room.RenvoVikDao
import com.evraria.module_main.room.RenvoVikDataBase
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The app as a user starts it, on a screen tall enough to show every row, and ways to wait for the
 * work that the view models and the network do off the main thread.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
abstract class AppTest {
    val app: Application
        get() = InstrumentationRegistry.getInstrumentation().targetContext.applicationContext as Application

    /**
     * Half of Long.MIN_VALUE still lies far in the past but keeps a difference in range. For
     * example, 1000 − Long.MIN_VALUE / 2 is about 4.6e18, whereas 1000 − Long.MIN_VALUE overflows
     * to a negative number.
     */
    @Before
    fun startApp() {
        // utilcodex's content provider does this where the libraries' manifests are merged
        Utils.init(app)
        // QuickClickUtils keeps the last tap from an earlier test, whose clock ran ahead of this one's
        QuickClickUtils::class.java.getDeclaredField("lastClickTime")
            .apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        // storage as on a device: all-files access is an app op, left at its default until the user allows it
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
            AppOpsManager.MODE_DEFAULT)
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible; a null
     * intent lets Robolectric build the default one.
     */
    fun <T : Activity> launch(activity: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(activity, intent).setup().get()

    /** Runs the main looper until condition holds. */
    fun idleUntil(what: String, condition: () -> Boolean) {
        // Ten seconds of wall time, not looper time, because the awaited work runs on real
        // threads; the 10 ms sleep gives them time between checks.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            // Runs every main-thread task that is due, so results posted by background threads
            // arrive before the condition is read.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** A user's tap, a while after the last one. */
    fun tap(view: View) {
        // Advancing the looper clock a second runs what is pending and keeps consecutive taps from
        // counting as a double click; the idle after the click runs what the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Throws NullPointerException when no view holder is bound at position, such as for a row off
     * screen.
     */
    fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    fun RecyclerView.texts(id: Int): List<String> =
        (0 until adapter!!.itemCount).map { row(it).requireViewById<android.widget.TextView>(id).text.toString() }

    /** Room refuses queries on the main thread, where a test runs. */
    fun <T> dao(query: RenvoVikDao.() -> T): T = Executors.newSingleThreadExecutor().let {
        try {
            it.submit(Callable { RenvoVikDataBase.getDataBase().renvoVikDao().query() }).get()
        } finally {
            // Each call gets a new executor. get() blocks until the query returns and rethrows any
            // failure wrapped in ExecutionException, and shutdown() in finally lets the thread end
            // either way.
            it.shutdown()
        }
    }
}
