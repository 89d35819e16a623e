package app.common

/**
 * Click wrappers by kind (MessagesScreenContent): kind 6 runs [callback] (the panel's round header
 * button). Other kinds are not written in this build.
 */
class CallbackLambdas(private val kind: Int, private val callback: () -> Any?) : oj.a_2 {
    override fun invoke(): Any? {
        if (kind != 6) throw IllegalStateException("app.common.CallbackLambdas: kind $kind not written")
        callback()
        return Unit
    }
}
