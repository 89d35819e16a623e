package loaders

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block that ScrollLogic.loadList runs on Dispatchers.IO over [list]; what it returns becomes
 * the target state's value. No caller of loadList exists and nothing in the code shows what is
 * loaded, so the body is not written: running it throws.
 */
class ListLoader(
    private val list: List<String>,
    completion: Continuation<Any?>?,
    private val arity: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? =
        throw IllegalStateException("ListLoader (loadList's block) is not written")
}
