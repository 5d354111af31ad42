package com.evraria.module_main.entity

/**
 * The daily-dialogue reply: msg is "success" when dialogue holds the day's dialogue.
 */
data class DayDialogueEntity(
    val code: Int,
    val msg: String,
    val dialogue: String?
)
