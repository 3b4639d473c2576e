/*
 * An exception whose message is the name of the given constant, such as "FIELD_EMPTY".
 */
package com.melvevio.Aplication

class EventException(event: EventName): Exception(event.name)
