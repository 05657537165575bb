/*
 * Value object for one changelog entry: resource ids, version code, an article link, animation and
 * prompt flags, and a callback that adjusts the animation view. The main constructor takes a
 * bitmask that swaps in default values for some arguments. equals, hashCode and toString all cover
 * every field, so two entries with identical fields compare equal and hash alike.
 */
package app.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.airbnb.lottie.LottieAnimationView;

public final class ChangelogEntry {
    public final int titleRes;
    public final int versionCode;
    public final int iconRes;
    public final int largeImage;
    public final int messageRes;
    public final int animationRes;
    public final boolean delayAnimation;
    public final String articleUrl;
    public final boolean possiblyShowRatePromptOnNextStart;
    public final boolean tintWithTinPrimaryColor;
    public final Function1<LottieAnimationView, Unit> modifyAnimationView;

    /**
     * Always throws a NullPointerException, because throw null does that, so an entry can only be
     * built through the full constructor.
     */
    public ChangelogEntry() {
        throw null;
    }

    /**
     * Only bits 8, 64, 256, 512 and 1024 of defaultsMask are read, and any other bits are ignored.
     * For example, mask 1032 (1024 + 8) gives the no-op animation modifier and largeImage 0 while
     * keeping every other argument.
     */
    public ChangelogEntry(int versionCode, int titleRes, int iconRes, int largeImage, int messageRes, int animationRes,
            String articleUrl, boolean possiblyShowRatePromptOnNextStart, boolean tintWithTinPrimaryColor,
            Function1 modifyAnimationView, int defaultsMask) {
        // Each set bit in defaultsMask replaces the matching argument with its default value
        Function1 animationModifier = (defaultsMask & 1024) != 0 ? NoOpAnimation.INSTANCE : modifyAnimationView;
        int image = (defaultsMask & 8) != 0 ? 0 : largeImage;
        // delayAnimation comes only from bit 64: set gives true, clear gives false.
        boolean delay = (defaultsMask & 64) != 0;
        // Bit 256 forces the rate-prompt flag to true, and bit 512 on the next line forces tinting
        // off.
        boolean showRatePrompt = (defaultsMask & 256) != 0 ? true : possiblyShowRatePromptOnNextStart;
        boolean tint = (defaultsMask & 512) != 0 ? false : tintWithTinPrimaryColor;
        this.versionCode = versionCode;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.largeImage = image;
        this.messageRes = messageRes;
        this.animationRes = animationRes;
        this.delayAnimation = delay;
        this.articleUrl = articleUrl;
        this.possiblyShowRatePromptOnNextStart = showRatePrompt;
        this.tintWithTinPrimaryColor = tint;
        this.modifyAnimationView = animationModifier;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        // A same-reference check returns early, before the field-by-field comparison.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangelogEntry)) {
            return false;
        }

        ChangelogEntry entry = (ChangelogEntry) other;
        // articleUrl and modifyAnimationView are compared through Intrinsics.areEqual, which
        // treats two nulls as equal instead of throwing.
        return this.versionCode == entry.versionCode
                && this.titleRes == entry.titleRes
                && this.iconRes == entry.iconRes
                && this.largeImage == entry.largeImage
                && this.messageRes == entry.messageRes
                && this.animationRes == entry.animationRes
                && this.delayAnimation == entry.delayAnimation
                && Intrinsics.areEqual(this.articleUrl, entry.articleUrl)
                && this.possiblyShowRatePromptOnNextStart == entry.possiblyShowRatePromptOnNextStart
                && this.tintWithTinPrimaryColor == entry.tintWithTinPrimaryColor
                && Intrinsics.areEqual(this.modifyAnimationView, entry.modifyAnimationView);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field; e.g. versionCode 1, titleRes 2,
        // iconRes 3 gives 1*31+2 = 33, then 33*31+3 = 1026.
        int hash = this.versionCode * 31 + this.titleRes;
        hash = hash * 31 + this.iconRes;
        hash = hash * 31 + this.largeImage;
        hash = hash * 31 + this.messageRes;
        hash = hash * 31 + this.animationRes;
        hash = hash * 31 + (this.delayAnimation ? 1 : 0);
        hash = HashUtils.addHash(this.articleUrl, hash * 31, 31);
        hash = hash + (this.possiblyShowRatePromptOnNextStart ? 1 : 0);
        hash = hash * 31 + (this.tintWithTinPrimaryColor ? 1 : 0);
        // modifyAnimationView must be non-null here, or hashCode throws a NullPointerException.
        hash = hash * 31 + this.modifyAnimationView.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        return "ChangelogEntry(versionCode=" + this.versionCode
                + ", titleRes=" + this.titleRes
                + ", iconRes=" + this.iconRes
                + ", largeImage=" + this.largeImage
                + ", messageRes=" + this.messageRes
                + ", animationRes=" + this.animationRes
                + ", delayAnimation=" + this.delayAnimation
                + ", articleUrl=" + this.articleUrl
                + ", possiblyShowRatePromptOnNextStart=" + this.possiblyShowRatePromptOnNextStart
                + ", tintWithTinPrimaryColor=" + this.tintWithTinPrimaryColor
                + ", modifyAnimationView=" + this.modifyAnimationView
                + ")";
    }
}
