/*
 * A Room row keyed by text, so saving a text again through insertMyText replaces that row, nulls
 * included.
 */
package com.evraria.module_main.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "MyText")
data class MyText(
    @PrimaryKey val text: String,
    val title: String?,
    val type: String?,
    val time: String?,
    val img: String?,
    val marker: String?,
    val horizontalText: String
)
