/*
 * Room access to three tables, columnEn, sentence and myText, offering plain reads, reads filtered
 * by type or by the love flag, and writes that replace rows on key conflict.
 */
package com.evraria.module_main.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.evraria.module_main.entity.ColumnEntity
import com.evraria.module_main.entity.MyText
import com.evraria.module_main.entity.SentenceEntity

@Dao
interface RenvoVikDao {
    @Query("SELECT * FROM columnEn")
    fun getColumnEnAll(): List<ColumnEntity>

    @Query("SELECT * FROM columnEn where type = :type")
    fun getColumnEnType(type: String): List<ColumnEntity>

    /**
     * REPLACE means a sentence whose primary key already exists overwrites the old row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSentence(newSentenceEntity: SentenceEntity)

    @Query("SELECT * FROM sentence where type = :type")
    fun getType(type: String?): List<SentenceEntity>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateSentence(newSentenceEntity: SentenceEntity?)

    /**
     * Favourites are the sentence rows whose love column is 1.
     */
    @Query("SELECT * FROM sentence where love = 1")
    fun getLove(): List<SentenceEntity>

    /**
     * The rows with love equal to 0, the opposite of getLove.
     */
    @Query("SELECT * FROM sentence where love = 0")
    fun getLike(): List<SentenceEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMyText(myText: MyText)

    @Query("SELECT * FROM myText")
    fun getMyText(): List<MyText>

}
