package app.di;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

/**
 * Springs that run as one: the group's listener hears once, when the last of its springs has
 * ended, and learns whether any of them was cancelled.
 */
public final class SpringGroups {

    private SpringGroups() {
    }

    /** Told when every spring of a group has ended. */
    public interface EndListener {
        void onGroupEnd(boolean canceled);
    }

    public static final class Group implements DynamicAnimation.OnAnimationEndListener {
        private final EndListener listener;
        private int running;
        private boolean canceled;

        /** Listens to each spring's end; the springs are started by the caller afterwards. */
        public Group(EndListener listener, SpringAnimation... springs) {
            this.listener = listener;
            this.running = springs.length;
            for (SpringAnimation spring : springs) {
                spring.addEndListener(this);
            }
        }

        @Override
        public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
            // The springs are shared per view and property, so each one lets go of this group
            // when it ends and a later group starts clean.
            animation.removeEndListener(this);
            this.canceled |= canceled;
            running--;
            if (running == 0) {
                listener.onGroupEnd(this.canceled);
            }
        }
    }
}
