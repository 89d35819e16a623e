/*
 * Carries the generic type List<ParticipantDTO> for Gson's reflective deserialization.
 */
package app.messaging

import com.google.gson.reflect.TypeToken

class ListTypeToken : TypeToken<List<ParticipantDTO>>()
