/*
 * Hands out the calling thread's ThreadLocalRandom; nextLong2 draws a value from from (inclusive)
 * up to until (exclusive) and throws unless from is below until.
 */
package app.di;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider extends RandomSource {

    @Override
    public final Random getRandom() {
        return ThreadLocalRandom.current();
    }

    @Override
    public final long nextLong2(long from, long until) {
        return ThreadLocalRandom.current().nextLong(from, until);
    }
}
