/*
 * Defines a message type holding an int and two string fields. Its one default instance is created
 * and registered with cmrD0bZej2vv3GD9 at class load. zECJYorUMm7AgTmL returns that instance, a
 * fresh instance, a StringPairBuilder or schema data, depending on the ordinal.
 */
package com.google.android.gms.internal.measurement;

import base.MessageSchemaInfo;
import base.ProtoMessage;
import base.StringPairBuilder;

public final class XXfWy9VraZ4Imqin extends cmrD0bZej2vv3GD9 implements ProtoMessage {
    private static final XXfWy9VraZ4Imqin zza;
    private int zzd;
    private String zze = "";
    private String zzf = "";

    static {
        XXfWy9VraZ4Imqin defaultInstance = new XXfWy9VraZ4Imqin();
        zza = defaultInstance;
        cmrD0bZej2vv3GD9.Hey35KaKfy28ATUHT5XI2pHPikWZ(XXfWy9VraZ4Imqin.class, defaultInstance);
    }

    public static XXfWy9VraZ4Imqin fkrmtQ3LOh0uwDxr66() {
        return zza;
    }

    // Returns the object requested by the given method ordinal; unknown ordinals yield null.
    @Override
    public final Object zECJYorUMm7AgTmL(int i) {
        // Ordinal 5 maps to case 4 and yields a new StringPairBuilder; ordinal 6 returns the
        // shared default instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(zza, "", new Object[]{"", "", ""});
            case 3:
                return new XXfWy9VraZ4Imqin();
            case 4:
                return new StringPairBuilder();
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
