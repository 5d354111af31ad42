/*
 * Walks the screens a user reaches: the home list and its likes page, the two home buttons, the
 * library, the album list and an album's details. Every list is compared with rows read straight
 * from the DAO, so each screen must show stored data in the DAO's order. Lists fill
 * asynchronously, so each test waits for the expected row count before reading texts, and that
 * call needs every row bound.
 */
package com.evraria.module_main

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.evraria.module_main.activity.AlbumDetailsActivity
import com.evraria.module_main.activity.ClassifyAlbumActivity
import com.evraria.module_main.activity.MainActivity
import com.evraria.module_main.activity.MainClassifyActivity
import com.evraria.module_main.adapter.AlbumDetailsAdapter
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class ScreensTest : AppTest() {
    /**
     * The album names in the order the album screen must list them; the first one is also opened
     * as a details screen.
     */
    private val albums = listOf(
        "“非常浪漫的英文句子”",
        "逆光而行满怀希望的句子",
        "很短很惊艳的文案",
        "超级有feel高级感满满的高赞文案",
        "温柔到爆的神仙文案"
    )

    @Test
    fun launcherOpensOnHomeAndSwitchesToLikes() {
        val activity = launch(MainActivity::class.java)
        val hot = activity.requireViewById<RecyclerView>(R.id.hot_rv)
        idleUntil("the home list") { hot.adapter!!.itemCount > 0 }
        val first = dao { getType("金句") }.take(6).map { it.title }
        // The home list must show the first six 金句 sentences.
        assertEquals(first, hot.texts(R.id.text))

        val tabs = activity.requireViewById<TabLayout>(R.id.tabs)
        tabs.getTabAt(1)!!.select()
        // The likes page's toolbar appears only once the page is shown, so the test waits for it.
        idleUntil("the likes page") { activity.findViewById<Toolbar>(R.id.title_bar) != null }
        val likes = activity.requireViewById<RecyclerView>(R.id.text)
        val liked = dao { getLove() }.filter { it.type == "金句" }.map { it.title }
        idleUntil("the liked list") { likes.adapter!!.itemCount == liked.size }
        // Only the loved 金句 sentences, in getLove order.
        assertEquals(liked, likes.texts(R.id.text))
        assertEquals("我的喜欢", activity.requireViewById<Toolbar>(R.id.title_bar).title)
    }

    @Test
    fun homeButtonsOpenLibraryAndAlbums() {
        val activity = launch(MainActivity::class.java)
        tap(activity.requireViewById<View>(R.id.wenanku))
        assertEquals(MainClassifyActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
        tap(activity.requireViewById<View>(R.id.zhuangji))
        // nextStartedActivity removes the intent it returns, so this check sees the second
        // button's start, not the first's.
        assertEquals(ClassifyAlbumActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun libraryListsTheSelectedTabsType() {
        val activity = launch(MainClassifyActivity::class.java)
        val tabs = activity.binding.secondTabLayout1
        assertEquals(listOf("金句", "诗句", "随记", "语录", "每日"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Among the five types, tab 2 is 随记.
        tabs.getTabAt(2)!!.select()
        val expected = dao { getType("随记") }.map { it.title }
        idleUntil("the 随记 list") { activity.binding.text.adapter!!.itemCount == expected.size }
        assertEquals(expected, activity.binding.text.texts(R.id.text))
        assertEquals("文案库", activity.binding.titleBar.title)
    }

    @Test
    fun albumsListInOrderAndOpenTheirDetails() {
        val activity = launch(ClassifyAlbumActivity::class.java)
        idleUntil("the albums") { activity.binding.text.adapter!!.itemCount == albums.size }
        assertEquals(albums, activity.binding.text.texts(R.id.maker))

        tap(activity.binding.text.row(0))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AlbumDetailsActivity::class.java.name, intent.component!!.className)
        // The album's name travels as the extra "type", which the details screen reads for its
        // title and its entries.
        assertEquals(albums[0], intent.getStringExtra("type"))
    }

    @Test
    fun albumDetailsShowTheEnglishLineAboveAndCopyTheRowAsShown() {
        val details = launch(AlbumDetailsActivity::class.java,
            Intent(app, AlbumDetailsActivity::class.java).putExtra("type", albums[0]))
        assertEquals(albums[0], details.title)
        val entries = dao { getColumnEnType(albums[0]) }
        idleUntil("the album's entries") { details.binding.text.adapter!!.itemCount == entries.size }
        // A row shows the English line, a newline and then the text. For example, En "a" and text
        // "b" give "a\nb", and copy must put exactly that on the clipboard.
        val shown = entries.map { it.En + "\n" + it.text }
        assertEquals(shown, details.binding.text.texts(R.id.text))

        tap(details.binding.text.row(1).requireViewById<View>(R.id.copy))
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(shown[1], clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast())

        // the card rendered for save is the tapped row's, not the last one bound
        tap(details.binding.text.row(0).requireViewById<View>(R.id.save))
        assertTrue((details.binding.text.adapter as AlbumDetailsAdapter).item ===
            details.binding.text.row(0).requireViewById<View>(R.id.time))
    }

    @Test
    fun likesListTheSelectedTabAndUnlikingRemovesTheRow() {
        val activity = launch(MainActivity::class.java)
        activity.requireViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        // The inner tabs exist only once the likes page is shown; tab 1 of them holds 诗句.
        idleUntil("the likes page") { activity.findViewById<TabLayout>(R.id.second_tab_layout1) != null }
        activity.requireViewById<TabLayout>(R.id.second_tab_layout1).getTabAt(1)!!.select()
        val likes = activity.requireViewById<RecyclerView>(R.id.text)
        val liked = dao { getLove() }.filter { it.type == "诗句" }
        idleUntil("the liked 诗句") { likes.adapter!!.itemCount == liked.size }
        assertEquals(liked.map { it.title }, likes.texts(R.id.text))

        tap(likes.row(0).requireViewById<View>(R.id.love))
        // Unliking a row on the likes page removes it from the list and stores love 0.
        idleUntil("the row to go") { likes.adapter!!.itemCount == liked.size - 1 }
        assertEquals(0, dao { getType("诗句") }.first { it.title == liked[0].title }.love)
        // Marks the first row as loved again, undoing what the tap stored.
        dao { updateSentence(liked[0].copy(love = 1)) }
    }
}
