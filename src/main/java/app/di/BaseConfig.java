package app.di;

/** The base of a configuration; DefaultConfig2 (the first commit's second DefaultConfig) extends it and adds nothing. */
public class BaseConfig {
}
