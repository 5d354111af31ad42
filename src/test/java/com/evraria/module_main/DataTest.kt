/*
 * Checks the sentence and text tables through the DAO, plus one write through the album screen's
 * view model, whose work finishes off the main thread and so is polled with idleUntil.
 */
package com.evraria.module_main

import com.evraria.module_main.activity.ClassifyAlbumActivity
import com.evraria.module_main.entity.MyText
import com.evraria.module_main.entity.SentenceEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class DataTest : AppTest() {
    @Test
    fun collectingASentenceStoresItAndReplacesOneWithTheSameTitle() {
        val model = launch(ClassifyAlbumActivity::class.java).model
        model.insertSentence(SentenceEntity("今日收藏的一句", "每日", "", 0, 0, null))
        model.insertSentence(SentenceEntity("今日收藏的一句", "每日", "小舟", 1, 1, null))
        idleUntil("the collected sentence") {
            // Exactly one row with this title and type must remain, and it must hold the second
            // insert's fields, so an insert with the same title replaces the row rather than
            // adding one.
            dao { getType("每日") }.filter { it.title == "今日收藏的一句" } ==
                listOf(SentenceEntity("今日收藏的一句", "每日", "小舟", 1, 1, null))
        }
    }

    @Test
    fun loveAndLikeSplitTheSentencesByLove() {
        val loved = dao { getLove() }
        val unloved = dao { getLike() }
        // Both lists must be non-empty, so the stored data must already hold loved and unloved
        // sentences.
        assertTrue(loved.isNotEmpty() && loved.all { it.love == 1 })
        assertTrue(unloved.isNotEmpty() && unloved.all { it.love == 0 })
        val all = listOf("金句", "诗句", "随记", "语录", "每日").flatMap { dao { getType(it) } }
        // Comparing sets ignores order and repeats: together, the five types must cover exactly
        // the loved and unloved rows.
        assertEquals(all.toSet(), (loved + unloved).toSet())
    }

    @Test
    fun myTextIsStoredAndReadBack() {
        val text = MyText("横着写的一句", "标题", null, "2026-12-15", null, null, "横")
        dao { insertMyText(text) }
        dao { insertMyText(text.copy(title = "新标题")) }
        // Two inserts with the same text must leave one row, and it must carry the newer title.
        assertEquals(listOf(text.copy(title = "新标题")), dao { getMyText() }.filter { it.text == text.text })
    }
}
