package app.auth

/**
 * Card content of [AuthFormContent]: it receives every field of that class in its constructor
 * order. No code shows what it draws and no app code constructs AuthFormContent, so its body is
 * not written.
 */
class PasswordSetupContent(
    @JvmField val kind: Int,
    @JvmField val visible: Boolean,
    @JvmField val onConfirm: oj.Function0<*>?,
    @JvmField val emailState: l2.MutableState<*>?,
    @JvmField val passwordState: l2.MutableState<*>?,
    @JvmField val confirmState: l2.MutableState<*>?,
    @JvmField val nameState: l2.MutableState<*>?,
    @JvmField val phoneState: l2.MutableState<*>?,
    @JvmField val isEnabled: Boolean,
    @JvmField val onAccept: oj.Function1<*, *>?,
    @JvmField val isBusy: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        throw IllegalStateException("PasswordSetupContent not written")
}
