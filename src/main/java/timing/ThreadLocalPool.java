/*
 * Sets a zero constant and creates four ThreadLocal instances in a local array when the class is
 * initialized.
 */
package timing;

public abstract class ThreadLocalPool {

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal<>();
        }
    }
}
