package app.keys

/**
 * Generated equals compares the ByteArray by reference, not by contents.
 */
data class Success(val masterKey: ByteArray) : AuthEvent() {
    // La clé n'apparaît jamais dans les logs
    override fun toString(): String = "Success(masterKey=MasterKey(SECRET))"
}
