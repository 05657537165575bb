/*
 * Single-method check that reports, as a boolean, whether something is ready.
 */
package app.di;

public interface ReadyCheck{
boolean isReady();}
