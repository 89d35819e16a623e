// Stand-in: the fallback random that util.random.RandomSource picks at SDK 34 or above (the Kotlin stdlib's
// internal FallbackThreadLocalRandom, not reachable from here): one java.util.Random per thread.
package jdkrandom;

import java.util.Random;

import util.random.RandomProvider;

public final class FallbackRandom extends RandomProvider {
    private final ThreadLocal<Random> perThread = ThreadLocal.withInitial(Random::new);

    @Override
    public Random getRandom() {
        return perThread.get();
    }
}
