// Bridge: minified name for kotlin.Result (boxed); box(value) gives the real boxed kotlin.Result.
package zi

class Result private constructor() {
    companion object {
        @JvmStatic
        fun box(value: Any?): Any = kotlin.Result.success(value)
    }
}
