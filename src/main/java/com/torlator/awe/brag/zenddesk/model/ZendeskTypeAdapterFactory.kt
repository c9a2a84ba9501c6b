/*
 * Routes Gson to each model class's own adapter: create checks the requested raw type against four
 * model classes in order and returns that class's typeAdapter built from the same Gson, or null so
 * Gson tries its other factories.
 */
package com.torlator.awe.brag.zenddesk.model

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

@Suppress("UNCHECKED_CAST")
class ZendeskTypeAdapterFactory : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        return when {
            // Subclasses also match and get the parent's adapter.
            CustomField::class.java.isAssignableFrom(type.rawType) -> CustomField.typeAdapter(gson) as TypeAdapter<T>
            Requester::class.java.isAssignableFrom(type.rawType) -> Requester.typeAdapter(gson) as TypeAdapter<T>
            Ticket::class.java.isAssignableFrom(type.rawType) -> Ticket.typeAdapter(gson) as TypeAdapter<T>
            TicketCreation::class.java.isAssignableFrom(type.rawType) -> TicketCreation.typeAdapter(gson) as TypeAdapter<T>
            else -> null
        }
    }

}
