/*
 * Abstract base combining BaseProvider behaviour with the Provider3 interface; it adds no members.
 */
package app.di;

public abstract class AbstractPresenter extends BaseProvider implements Provider3 {
}
