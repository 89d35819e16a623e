// Stand-in: minified name for kotlinx.serialization.SerializationException (not on the class path), with its (message, cause) constructor.
package app.validation

open class DeleteResult(message: String?, cause: Throwable?) : IllegalArgumentException(message, cause)
