package app.messaging

/**
 * A call participant as Gson reads it from a JSON list (ListTypeToken).
 */
class ParticipantDTO
