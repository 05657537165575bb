package app.di;

/**
 * The settings that StateHolder2 and ContextBundle are built with. Declared nowhere in the first commit;
 * no file builds either holder or reads a member of it, so it names none.
 */
public final class Settings {
}
