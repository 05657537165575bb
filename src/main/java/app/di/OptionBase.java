package app.di;

/**
 * The supertype of {@link Option}, the option sentinel base. It holds no state; Option's
 * constructor starts from it.
 */
public abstract class OptionBase {
}
