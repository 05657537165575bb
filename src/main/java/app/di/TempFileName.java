package app.di;

/**
 * The name of the licence file that AppEntityFactory's Pro check reads (new TempFileName().toString()).
 * In the first commit the name is a hidden string whose decoder isn't there; none is written here and no
 * plain name stands in its place, so the name is Object's toString, no such file is found, and the check
 * keeps failing closed (the entity keeps its 0x815 flags) while Pro is unlocked.
 */
public final class TempFileName {
}
