/*
 * Binder interface for four lifecycle events that each carry a Bundle; SessionServiceStub maps
 * transaction codes onto them.
 */
package app.ipc.session;

import android.os.Bundle;
import android.os.IInterface;

public interface SessionCallback extends IInterface {
    void onPause(Bundle bundle);

    void onResume(Bundle bundle);

    void onStart(Bundle bundle);

    void onStop(Bundle bundle);
}
