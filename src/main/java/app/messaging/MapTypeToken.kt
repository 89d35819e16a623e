/*
 * Gson type token that captures Map<String, Any?> for deserializing JSON objects.
 */
package app.messaging

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, Any?>>()
