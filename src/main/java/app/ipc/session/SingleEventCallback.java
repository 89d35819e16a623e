/*
 * Binder interface for a single onStart(Bundle) event, dispatched by SingleEventStub.
 */
package app.ipc.session;

import android.os.Bundle;
import android.os.IInterface;

public interface SingleEventCallback extends IInterface {
    void onStart(Bundle bundle);
}
