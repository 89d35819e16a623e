// Bridge: minified name for kotlin.coroutines.intrinsics.CoroutineSingletons, holds the real COROUTINE_SUSPENDED marker.
package fj;

public final class a_2 {
    public static final kotlin.coroutines.intrinsics.CoroutineSingletons COROUTINE_SUSPENDED =
            kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

    private a_2() {
    }
}
