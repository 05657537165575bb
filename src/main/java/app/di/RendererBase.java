/*
 * Named renderer contract whose link method receives two lists of other renderers.
 */
package app.di;

import java.util.List;

public interface RendererBase {
    String getName();

    void link(List<RendererBase> list, List<RendererBase> list2);
}
