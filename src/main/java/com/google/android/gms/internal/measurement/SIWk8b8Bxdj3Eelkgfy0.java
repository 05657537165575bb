/*
 * Defines a message type with an int, a long and a string field. Its single default instance is
 * built and registered with cmrD0bZej2vv3GD9 when the class loads. zECJYorUMm7AgTmL then hands out
 * that instance, a fresh instance, a builder or schema data, chosen by ordinal.
 */
package com.google.android.gms.internal.measurement;

import base.MessageBuilder;
import base.MessageSchemaInfo;
import base.ProtoMessage;

public final class SIWk8b8Bxdj3Eelkgfy0 extends cmrD0bZej2vv3GD9 implements ProtoMessage {
    private static final SIWk8b8Bxdj3Eelkgfy0 zza;
    private int zzd;
    private long zzf;
    private String zze = "";

    static {
        SIWk8b8Bxdj3Eelkgfy0 defaultInstance = new SIWk8b8Bxdj3Eelkgfy0();
        zza = defaultInstance;
        cmrD0bZej2vv3GD9.Hey35KaKfy28ATUHT5XI2pHPikWZ(SIWk8b8Bxdj3Eelkgfy0.class, defaultInstance);
    }

    public static SIWk8b8Bxdj3Eelkgfy0 fkrmtQ3LOh0uwDxr66() {
        return zza;
    }

    // Returns the object requested by the given method ordinal; unknown ordinals yield null.
    @Override
    public final Object zECJYorUMm7AgTmL(int i) {
        // Shifting by one maps ordinal 1 to case 0 and ordinal 4 to case 3, a new empty instance;
        // ordinal 2 has no case.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageSchemaInfo(zza, "", new Object[]{"", "", ""});
            case 3:
                return new SIWk8b8Bxdj3Eelkgfy0();
            case 4:
                return new MessageBuilder(0);
            case 5:
                return zza;
            default:
                return null;
        }
    }
}
