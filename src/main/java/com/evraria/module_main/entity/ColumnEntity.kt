package com.evraria.module_main.entity

/**
 * Sentence record with text, type and counters; only love can be reassigned.
 */
data class ColumnEntity(
    /**
     * 句子 内容
     */
    val text: String,

    /**
     * 英文释义
     */
    val En: String?,

    /**
     * 句子 类型
     */
    val type: String,

    /**
     * 喜欢
     */
    val like: Int,

    /**
     * 感兴趣
     */
    var love: Int

)
