/*
 * Gives Gson the full generic type List<Map<String, Any>>, which plain class literals cannot
 * express.
 */
package app.chat.store

import com.google.gson.reflect.TypeToken

class MapListTypeToken : TypeToken<List<Map<String, Any>>>()
