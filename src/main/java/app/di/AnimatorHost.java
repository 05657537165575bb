package app.di;

/** What started an animation and hears when it has ended (AnimationEndListener). */
public interface AnimatorHost {
    void onFinished();
}
