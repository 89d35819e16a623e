/*
 * Records System.nanoTime once, when the class is first initialized, beside a zero constant.
 */
package timing;

public abstract class Clock {

    public static final int INITIAL_VALUE;

    public static final long START_NANOS;

    static {
        INITIAL_VALUE = 0;
        START_NANOS = System.nanoTime();
    }
}
