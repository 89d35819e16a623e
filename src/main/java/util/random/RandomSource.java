/*
 * Base type for random sources; the static instance is a PlatformRandom when the reported SDK
 * level is below 34, and a FallbackRandom otherwise, including when no level is reported.
 */
package util.random;

import jdkrandom.FallbackRandom;

import platform.AndroidVersion;

public abstract class RandomSource {
    public static final RandomProvider instance;

    static {
        Integer sdkInt = AndroidVersion.sdkInt;
        instance = sdkInt != null && sdkInt.intValue() < 34 ? new PlatformRandom() : new FallbackRandom();
    }

    public RandomSource() {}

    public RandomSource(int i) {}
}
