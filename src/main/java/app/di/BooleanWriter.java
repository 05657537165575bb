/*
 * Writes a Boolean by passing it to the target's useIconPackGrid setting.
 */
package app.di;

import java.io.IOException;

public final class BooleanWriter implements Writer<Boolean, ValueTarget> {

    @Override
    public final void write(Boolean value, ValueTarget target) throws IOException {
        target.useIconPackGrid(value);
    }

}
