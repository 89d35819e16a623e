// Bridge: androidx.compose.runtime.internal.ComposableLambdaKt under the name lambdas.ComposableLambdaFactory; create(key, block, composer) = rememberComposableLambda (see t2.j_2).
package lambdas;

public final class ComposableLambdaFactory {
    private ComposableLambdaFactory() {
    }

    public static t2.e_2 create(int key, Object block, androidx.compose.runtime.Composer composer) {
        return t2.j_2.c(key, block, composer);
    }
}
