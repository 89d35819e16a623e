package app.coroutines

/** Something that produces one value on request; CoroutineBlock kind 0 stores what load returns. */
interface ValueLoader {
    fun load(): Any?
}
