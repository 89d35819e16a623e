// Bridge: invented name for androidx.navigation.NavHostController, the same class as v8.x_2.
package v8;

import android.content.Context;

public class AppNavigator extends x_2 {
    public AppNavigator(Context context) {
        super(context);
    }
}
