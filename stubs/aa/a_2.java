// Bridge: minified name for androidx.work.BackoffPolicy (an enum, so mirrored constant by constant; real holds the library's value).
package aa;

import androidx.work.BackoffPolicy;

public enum a_2 {
    EXPONENTIAL(BackoffPolicy.EXPONENTIAL),
    LINEAR(BackoffPolicy.LINEAR);

    public final BackoffPolicy real;

    a_2(BackoffPolicy real) {
        this.real = real;
    }
}
