// Bridge: minified name for androidx.navigation.NavHostController; a = navigate(route, builder), c = popBackStack, b = navigate(route).
package v8;

import android.content.Context;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function1;

public class x_2 extends NavHostController {
    public x_2(Context context) {
        super(context);
    }

    @SuppressWarnings("unchecked")
    public final void a(String route, Function1 builder) {
        navigate(route, builder);
    }

    public final boolean c() {
        return popBackStack();
    }

    public static void b(x_2 navController, String route) {
        navController.navigate(route, null, null);
    }
}
