// Bridge: minified name for kotlin.ResultKt, hands on to the real throwOnFailure.
package result;

public final class ResultKt {
    private ResultKt() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
