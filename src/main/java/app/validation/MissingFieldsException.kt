/*
 * Defines an error that carries the list of missing fields.
 */
package app.validation

/**
 * The cause can only be another MissingFieldsException, so causes form a chain of the same type.
 */
class MissingFieldsException(val missingFields: List<*>, message: String?, cause: MissingFieldsException?) : DeleteResult(message, cause)
