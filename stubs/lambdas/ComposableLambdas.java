// Bridge: androidx.compose.runtime.internal.ComposableLambdaKt under the name lambdas.ComposableLambdas; remember(key, block, composer) = rememberComposableLambda (see t2.j_2).
package lambdas;

public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    public static t2.e_2 remember(int key, Object block, androidx.compose.runtime.Composer composer) {
        return t2.j_2.c(key, block, composer);
    }
}
