/*
 * Exposes one PoolingContainerHelper instance, created once when the interface is initialized.
 */
package app.di;

public interface SharedDefaults {
    PoolingContainerHelper DEFAULT = new PoolingContainerHelper();
}
