// Stand-in: the platform-backed random that RandomSource picks below SDK 34 (the Kotlin stdlib's internal
// PlatformThreadLocalRandom, not reachable from here); its Random is the thread's ThreadLocalRandom.
package util.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class PlatformRandom extends RandomProvider {
    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
