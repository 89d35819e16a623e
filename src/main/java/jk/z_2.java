/*
 * Holds the shared logger named "okio.Okio", which j0_2 uses to report failed socket closes.
 */
package jk;

import java.util.logging.Logger;

public abstract class z_2 {

    public static final Logger a = Logger.getLogger("okio.Okio");
}
