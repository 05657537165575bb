/*
 * Option base type with one shared None instance; its int constructor argument is not kept.
 */
package app.di;

public abstract class Option extends OptionBase {

    public static final class None extends Option {
        public static final None instance = new None();

        public None() {
            super(0);
        }
    }

    public Option(int i) {
    }
}
