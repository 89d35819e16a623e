/*
 * Binds a Socket to an e_2 subclass. k() closes that socket and logs any failure as a warning
 * through z_2.a, and l() wraps an IOException as a SocketTimeoutException.
 */
package jk;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

public final class j0_2 extends e_2 {

    public final Socket m;

    public j0_2(Socket socket) {
        this.m = socket;
    }

    @Override
    public final void k() {
        Socket socket = this.m;

        try {
            socket.close();
        } catch (Exception exception) {
            z_2.a.log(
                    Level.WARNING,
                    "Failed to close timed out socket " + socket,
                    exception
            );
        } catch (AssertionError error) {
            // An AssertionError is passed on to the caller unless b_2.f accepts it. Accepted ones
            // are only logged, like ordinary exceptions.
            if (!b_2.f(error)) {
                throw error;
            }
            z_2.a.log(
                    Level.WARNING,
                    "Failed to close timed out socket " + socket, error
            );
        }
    }

    public final IOException l(IOException cause) {
        // The exception is returned, not thrown, so the caller decides whether to throw it. A null
        // cause leaves it with no cause.
        SocketTimeoutException exception = new SocketTimeoutException("timeout");

        if (cause != null) {
            exception.initCause(cause);
        }
        return exception;
    }
}
