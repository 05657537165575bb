package app.di;

import android.view.View;

import androidx.dynamicanimation.animation.FloatPropertyCompat;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/*
 * Springs one property of a view (the media card's play button scale, its skip kick) to a value with
 * the given spring and start velocity; a view keeps one animation per property, so a new start takes
 * over the running one instead of fighting it.
 */
public final class SpringHandleAnimator {
    private static final Map<View, Map<FloatPropertyCompat<View>, SpringAnimation>> RUNNING = new WeakHashMap<>();

    public final View view;
    public final FloatPropertyCompat<View> property;
    public SpringForce spring;
    public float velocity;

    public SpringHandleAnimator(View view, FloatPropertyCompat<View> property) {
        this.view = view;
        this.property = property;
    }

    /** Springs the property from where it is now to [finalValue]. */
    public final void start(float finalValue) {
        Map<FloatPropertyCompat<View>, SpringAnimation> animations = RUNNING.get(view);
        if (animations == null) {
            animations = new HashMap<>();
            RUNNING.put(view, animations);
        }
        SpringAnimation animation = animations.get(property);
        if (animation == null) {
            animation = new SpringAnimation(view, property);
            animations.put(property, animation);
            final Map<FloatPropertyCompat<View>, SpringAnimation> owner = animations;
            animation.addEndListener((ended, canceled, value, endVelocity) -> {
                if (owner.get(property) == ended) {
                    owner.remove(property);
                }
                if (owner.isEmpty() && RUNNING.get(view) == owner) {
                    RUNNING.remove(view);
                }
            });
        }
        SpringForce force = new SpringForce(finalValue);
        if (spring != null) {
            force.setDampingRatio(spring.getDampingRatio());
            force.setStiffness(spring.getStiffness());
        }
        animation.setSpring(force);
        animation.setStartVelocity(velocity);
        animation.start();
    }
}
