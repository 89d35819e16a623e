package b2

/** Merged (Boolean) -> Unit lambda; index 1 is the contact row checkbox, which ignores the value and calls action. */
class r1_2(private val index: Int, private val action: () -> Unit) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        action()
    }
}
