package com.welsalia.movkan.data.bean

/** A search query and when it was last searched; id 0 is a query not stored yet. */
data class QueryHistory(val id: Long, val query: String, val time: Long)
