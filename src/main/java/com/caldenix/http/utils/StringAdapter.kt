/*
 * Gson deserializer that lets String fields accept JSON objects and arrays by keeping their raw
 * JSON text.
 */
package com.caldenix.http.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class StringAdapter : JsonDeserializer<String> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): String? {
        return try {
            // Primitives go through asString; JSON null or any failed conversion returns null
            // instead of throwing.
            if (json != null && json.isJsonObject || json != null && json.isJsonArray) {
                println("StringAdapter 11 json $json")
                json.toString()
            } else {
                println("StringAdapter 22 json $json")
                json?.asString
            }
        } catch (e: Exception) {
            null
        }

    }
}
