/*
 * Declares a subclass of BaseConfig that adds no members of its own.
 */
package app.di;

public class DefaultConfig2 extends BaseConfig {}
