package state

/** Initial values for rememberSaveable states, chosen by index; 21 is an empty text. */
class StateInitializers(private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        21 -> l2.s_2.q("")
        else -> throw IllegalArgumentException("unknown initializer $index")
    }
}
