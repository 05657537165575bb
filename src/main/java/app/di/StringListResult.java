/*
 * A parcelable result holding an optional list of strings and a token. Its status depends only on
 * whether the token is present. writeToParcel frames the object in a section opened with header
 * 20293, writes the list as field 1 and the token as field 2, then closes the outer section.
 * CREATOR reads it back.
 */
package app.di;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class StringListResult extends ParcelableBase
        implements StatusResult {
    public static final Parcelable.Creator<StringListResult> CREATOR =
            new StringListResultCreator();
    public final List names;
    public final String token;

    public StringListResult(
            String token,
            ArrayList names
    ) {
        this.names = names;
        this.token = token;
    }

    @Override
    public final Status getStatus() {
        // A non-null token selects the first status constant; a null token selects the second.
        return this.token != null ?
                Status.zECJYorUMm7AgTmL :
                Status.Q2i5bfpql26UTjWLtxISE4mWI3d;
    }

    public final void writeToParcel(
            Parcel out,
            int flags
    ) {
        int beginObjectHeader = ParcelWriter.beginSection(
                out,
                20293
        );
        // Field 1 is written only when the list is non-null, so a null list leaves no field 1 in
        // the parcel at all.
        if (this.names != null) {
            int beginField1Header = ParcelWriter.beginSection(
                    out,
                    1
            );
            List sourceList = this.names;
            out.writeStringList(sourceList);
            ParcelWriter.endSection(
                    out,
                    beginField1Header
            );
        }
        // The token is written as field 2 through ParcelWriter even when it is null.
        ParcelWriter.writeString(
                out,
                2,
                this.token
        );
        ParcelWriter.endSection(
                out,
                beginObjectHeader
        );
    }
}
