/*
 * Turns committed input-method content into a ClipData-based payload and hands it to the stored
 * view through performReceiveContent. On API 25 and later, with flag bit 1 set, it first requests
 * permission on the source and attaches the InputContentInfo to the extras.
 */
package app.di;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

public final class InputContentReceiver implements ContentReceiver {
    public final View view;

    public InputContentReceiver(View view) {
        this.view = view;
    }

    public final boolean onCommitContent(ContentPayload payload, int flags, Bundle opts) {
        ClipData clip;
        boolean z = false;
        // If requesting permission throws, the method returns false and nothing is delivered to
        // the view.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                payload.source.requestPermission();
            } catch (Exception e) {
                return z;
            }
            InputContentInfo info = (InputContentInfo) payload.source.getInputContentInfo();
            // The extras are copied into a new Bundle, so the caller's bundle is not modified; a
            // null bundle starts empty.
            Bundle bundle = opts == null ? new Bundle() : new Bundle(opts);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
            opts = bundle;
        }
        clip = new ClipData(payload.source.getDescription(), new ClipData.Item(payload.source.getContentUri()));
        ClipContent.Builder builder = Build.VERSION.SDK_INT >= 31
                ? new ClipContent.Api31Builder(clip, 2)
                : new ClipContent.LegacyBuilder(clip, 2);
        builder.setLinkUri(payload.source.getLinkUri());
        builder.setExtras(opts);
        // Returns true only when performReceiveContent returns null.
        if (ViewCompatHelper.performReceiveContent(this.view, builder.build()) == null) {
            z = true;
        }
        return z;
    }
}
