/*
 * A serializable RandomSource that adds no members of its own.
 */
package util.random;

import java.io.Serializable;

public final class SerializableRandom extends RandomSource implements Serializable {}
