/*
 * Builds a BadgeDrawable when invoked with a Context. The three-argument entry point makes a fresh
 * copy carrying the same icon and tint ids, stores the Context on that copy and then runs the
 * copy's body. The body loads the drawable for the icon id and wraps it with a SizeSpec derived
 * from the tint id.
 */
package dralalio.launcher.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.di.BadgeDrawable;
import app.di.SizeSpec;

import app.di.M97ary33cYjVCm1iaWDBE;
import app.di.QZxvN5uOQLpgKwdjje;
import app.di.kXF3eUANxL8UnoBNE7;
import app.di.uB8LJNcEHU;
import app.di.ur0t8CsTpGMYy;
import app.di.wHXHqZdD55D;

// Suspend lambda that builds a BadgeDrawable from a drawable resource and a color resource.
public final class IconFetchSuspendLambda extends QZxvN5uOQLpgKwdjje implements kXF3eUANxL8UnoBNE7 {
    public final int $badgeTint;
    public final int $iconRes;
    public Context context;

    /**
     * The arity 3 is passed to the superclass together with the continuation; the two ids stay the
     * same for every copy made from this instance.
     */
    public IconFetchSuspendLambda(int i, int i2, wHXHqZdD55D<? super IconFetchSuspendLambda> continuation) {
        super(3, (wHXHqZdD55D) continuation);
        this.$iconRes = i;
        this.$badgeTint = i2;
    }

    @Override
    public final Object BTT2s2Y1w9itv3rG(Object ignored, Object o1, Object o2) {
        // Making a new instance for each call leaves this instance's context field untouched, so
        // the same lambda can be invoked with different Contexts.
        IconFetchSuspendLambda iconFetchSuspendLambda = new IconFetchSuspendLambda(this.$iconRes, this.$badgeTint, (wHXHqZdD55D) o2);
        iconFetchSuspendLambda.context = (Context) o1;
        return iconFetchSuspendLambda.LN9o22BZIoRtQpOmj1Kd6w5(ur0t8CsTpGMYy.gUNO9DS7SDgtntNwpt47uaEK);
    }

    @Override
    public final Object LN9o22BZIoRtQpOmj1Kd6w5(Object obj) {
        M97ary33cYjVCm1iaWDBE.pNsrhlgC0OpcKiW(obj);
        Context context = this.context;
        Object obj2 = uB8LJNcEHU.gUNO9DS7SDgtntNwpt47uaEK;
        Drawable drawable = uB8LJNcEHU.qSmlSEUs8TD3fN4ugtVLcvwgIb.UHR4ukliiVgwo99Zfp(context, this.$iconRes);
        int i = this.$badgeTint;
        // The tint id is passed through uB8LJNcEHU.UHR4ukliiVgwo99Zfp with the same Context before
        // it goes into the SizeSpec.
        return new BadgeDrawable(context, drawable, new SizeSpec(-1, uB8LJNcEHU.UHR4ukliiVgwo99Zfp(context, i)));
    }
}
