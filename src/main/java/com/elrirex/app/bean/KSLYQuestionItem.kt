package com.elrirex.app.bean

/**
 * One item of a guide: type 0 is a text card, any other type a section title.
 */
data class KSLYQuestionItem(val type: Int, val data: String)
