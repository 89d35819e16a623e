// Bridge: another minified name for kotlin.Result (boxed), same as zi.Result.
package zi

class l_2 private constructor() {
    companion object {
        @JvmStatic
        fun box(value: Any?): Any = Result.box(value)
    }
}
