/*
 * Immutable holder that pairs an IconPack header, a name, a Payload and a Serializer. The nested
 * Payload groups a label, a NavItem list and an enabled flag; its constructor takes the label
 * before the list.
 */
package app.di;

import java.util.List;

public final class ResponseData {
    public final IconPack header;
    public final String name;
    public final Payload payload;
    public final Serializer meta;

    public ResponseData(IconPack iconPack, String name, Payload payload, Serializer serializer) {
        this.header = iconPack;
        this.name = name;
        this.payload = payload;
        this.meta = serializer;
    }

    public static final class Payload {
        public final List<NavItem> items;
        public final String label;
        public final boolean enabled;

        public Payload(String label, List<NavItem> list, boolean bl) {
            this.items = list;
            this.label = label;
            this.enabled = bl;
        }
    }
}
