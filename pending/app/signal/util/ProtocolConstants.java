/*
 * Exposes one shared d0_2 built once at class load from DefaultSignalFactory.INSTANCE.
 */
package app.signal.util;

import l2.d0_2;

public abstract class ProtocolConstants {
    public static final d0_2 defaultSignal = new d0_2(DefaultSignalFactory.INSTANCE);

}
