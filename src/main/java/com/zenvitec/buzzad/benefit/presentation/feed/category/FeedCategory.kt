package com.zenvitec.buzzad.benefit.presentation.feed.category

/**
 * Describes feed category
 */
internal data class FeedCategory(
    val tag: String,
    val displayText: String
)
