package com.evraria.module_main.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of the sentence table; love is 1 for a liked sentence and 0 otherwise.
 */
@Entity(tableName = "sentence")
data class SentenceEntity(
    @PrimaryKey val title: String,
    val type: String,
    val from: String,
    val like: Int,
    var love: Int,
    val img: String?
)
