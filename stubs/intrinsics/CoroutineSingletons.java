// Bridge: minified name for kotlin.coroutines.intrinsics.CoroutineSingletons, holds the real COROUTINE_SUSPENDED marker.
package intrinsics;

public final class CoroutineSingletons {
    public static final kotlin.coroutines.intrinsics.CoroutineSingletons COROUTINE_SUSPENDED =
            kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

    private CoroutineSingletons() {
    }
}
