/*
 * Draws an emoji span as glyphs from the metadata repository's typeface rather than from the
 * paint's own font.
 */
package b;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.di.EmojiMetadataItem;
import app.di.EmojiSpanBase;

public final class YHDlHYPs5ELfkk7Ds66njy8KVB extends EmojiSpanBase {
    public YHDlHYPs5ELfkk7Ds66njy8KVB(EmojiMetadataItem emojiMetadataItem) {
        super(emojiMetadataItem);
    }

    @Override
    public final void draw(Canvas canvas, @SuppressLint("UnknownNullness")
    CharSequence charSequence, int n, int n2, float f, int n3, int n4, int n5, Paint paint) {
        androidx.emoji2.text.ED8KpkTSVd.gUNO9DS7SDgtntNwpt47uaEK().getClass();
        androidx.emoji2.text.F5xlpgjbqxM0j9WS9UDd f5xlpgjbqxM0j9WS9UDd = this.metadataItem.metadataRepo;
        Typeface typeface = f5xlpgjbqxM0j9WS9UDd.pNsrhlgC0OpcKiW;
        // The paint is shared with the rest of the text, so its typeface is saved here and
        // restored after drawing.
        Typeface typeface2 = paint.getTypeface();
        paint.setTypeface(typeface);
        // Draws two chars starting at index*2 in the repository's char data, so each metadata item
        // owns one two-char slot. The y argument is the baseline (n4), not the top.
        canvas.drawText(f5xlpgjbqxM0j9WS9UDd.UHR4ukliiVgwo99Zfp, this.metadataItem.index * 2, 2, f, n4, paint);
        paint.setTypeface(typeface2);
    }
}
