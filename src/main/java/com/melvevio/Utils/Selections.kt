/*
 * Builds a mutable list of placeholder strings by draining a producer channel on a blocking
 * coroutine.
 */
package com.melvevio.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.runBlocking

object Selections{


    fun getSelectionElements(size: Int): MutableList<String> = runBlocking {
        produceSelectionElement(size).toList().toMutableList()
    }

    fun CoroutineScope.produceSelectionElement(size: Int) :ReceiveChannel<String> = produce{
            // The inclusive range sends size + 1 items, so size 2 yields three "initial" entries.
            for (i in 0..size) {

                send("initial")
            }
    }
}
