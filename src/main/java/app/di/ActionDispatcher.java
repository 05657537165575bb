/*
 * Applies an action's picture to an icon provider. IconSpec actions set their icon field,
 * ImageAction actions pass getIcon to setImage, and any other action leaves the handler unchanged.
 */
package app.di;

public final class ActionDispatcher implements Dispatchable {
    public final IconProvider handler;
    public final Action action;

    public ActionDispatcher(IconProvider iconProvider, Action action) {
        this.handler = iconProvider;
        this.action = action;
    }

    @Override
    public final void dispatch() {
        Action action = this.action;
        // IconSpec is checked first, so an action of both types takes the icon path.
        boolean z = action instanceof IconSpec;
        Displayable displayable = this.handler;
        if (z) {
            displayable.setIcon(((IconSpec) action).icon);
        } else if (action instanceof ImageAction) {
            displayable.setImage(action.getIcon());
        }
    }

    /**
     * Stateless factory: every instance is equal and shares one hash code derived from the class.
     */
    public static final class Factory implements Dispatchable.Factory {
        @Override
        public final boolean equals(Object obj) {
            return obj instanceof Factory;
        }

        @Override
        public final Dispatchable create(IconProvider iconProvider, Action action) {
            return new ActionDispatcher(iconProvider, action);
        }

        @Override
        public final int hashCode() {
            return Factory.class.hashCode();
        }
    }
}
