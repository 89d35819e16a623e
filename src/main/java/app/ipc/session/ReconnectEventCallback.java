/*
 * Binder interface for a single onStart(Bundle) event, dispatched by ReconnectEventStub.
 */
package app.ipc.session;

import android.os.Bundle;
import android.os.IInterface;

public interface ReconnectEventCallback extends IInterface {
    void onStart(Bundle bundle);
}
