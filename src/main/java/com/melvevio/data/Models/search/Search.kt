/*
 * Holds one page of search results and turns its recipe entries into a mutable planner list.
 */
package com.melvevio.data.Models.search

data class Search (

        val more: Boolean = false,
        val page: Int = 1,
        val payload: List<Payload> = ArrayList(),
        val quantity: Int = 0,
        val time: Int = 0,
        val total: Int = 0,
        val type: String = ""
)

/**
 * Keeps only entries whose t equals "receta" and converts each with toPlanner. An empty payload
 * yields an empty list.
 */
fun Search.payloadToMutableListPlanner() = payload
        .filter { it.t == "receta" }
        .map { it.toPlanner() }.toMutableList()
