/*
 * Abstract RandomSource whose subclasses supply a java.util.Random through getRandom.
 */
package util.random;

import java.util.Random;

public abstract class RandomProvider extends RandomSource {
    public abstract Random getRandom();

    public RandomProvider() {
        super(0);
    }
}
