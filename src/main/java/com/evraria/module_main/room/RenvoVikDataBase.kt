/*
 * Keeps one database per process, built on the first getDataBase call from the application context
 * so that no activity is held.
 */
package com.evraria.module_main.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.evraria.module_main.entity.ColumnEntity
import com.evraria.module_main.entity.MyText
import com.evraria.module_main.entity.SentenceEntity

/**
 * The sentence database. On first use Room copies the bundled assets/renvovik.db.
 */
@Database(
    entities = [MyText::class, SentenceEntity::class, ColumnEntity::class],
    version = 2,
    exportSchema = false
)
abstract class RenvoVikDataBase : RoomDatabase() {
    abstract fun renvoVikDao(): RenvoVikDao

    companion object {
        @Volatile
        private var instance: RenvoVikDataBase? = null

        /**
         * Double-checked: once the database is built, the unlocked read returns at once; the
         * second check inside synchronized keeps two racing threads from building two instances.
         */
        fun getDataBase(): RenvoVikDataBase = instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(
                Utils.getApp(),
                RenvoVikDataBase::class.java,
                "renvovik.db"
            ).createFromAsset("renvovik.db").build().also { instance = it }
        }
    }
}
