package app.work

/**
 * One-argument lambdas selected by [variant]. Variant 13 formats a Byte as two lowercase hex
 * digits (used by ByteUtils.encodeKey for the database passphrase).
 */
class ChatItemFactory(private val variant: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (variant) {
        13 -> "%02x".format(p1 as Byte)
        else -> throw IllegalStateException("ChatItemFactory variant $variant")
    }
}
