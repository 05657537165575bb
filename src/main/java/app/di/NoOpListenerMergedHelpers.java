package app.di;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.SerializationException;
import kotlin.collections.CollectionsKt;

/*
 * Pairs a do-nothing ActionListener singleton with static helpers for serialization code. The
 * helpers are collection snapshots that collapse to shared empty or single-element forms, a
 * thrower for unregistered polymorphic classes, a small index mapping and a key formatter.
 * getDescriptor returns the descriptor of the serializer held by SerializersModuleHolder.module.
 * None of the helpers keeps state.
 */
/*
 * These are the members of NoOpListener that R8 merged in from libraries (kotlinx.coroutines,
 * androidx.fragment, kotlinx.serialization); the libraries provide them, so this stays out of the build.
 */
public final class NoOpListenerMergedHelpers implements ValueSupplier {

    public static final Token resumeToken = new Token("RESUME_TOKEN");

    public static final int[] ATTRS_NAME_ID_TAG = {
            android.R.attr.name, android.R.attr.id, android.R.attr.tag};

    public static final int[] ATTRS_NAME_TAG = {android.R.attr.name, android.R.attr.tag};

    @Override public Object getDescriptor() {
        List skus = SkuHolder.skus;
        return SerializersModuleHolder.module.getSerializer().getDescriptor();
    }

    /**
     * Copies the map so later changes to the input do not show through. No entries give
     * EmptyMap.INSTANCE, one entry gives a singleton map, and more give an unmodifiable
     * LinkedHashMap copy that keeps the input's iteration order.
     */
    public static final Map simplifyMap(Map map) {
        int size = map.size();
        Map result;
        if (size != 0) {
            if (size != 1) {
                result = Collections.unmodifiableMap(new LinkedHashMap<>(map));
            } else {
                Map.Entry entry = (Map.Entry) CollectionsKt.single(map.entrySet());
                result = Collections.singletonMap(entry.getKey(), entry.getValue());
            }
        } else {
            result = EmptyMap.INSTANCE;
        }
        return result;
    }

    /**
     * Uses the same scheme as simplifyMap: empty gives EmptyList.INSTANCE, one element gives a
     * singleton list, and more give an unmodifiable copy.
     */
    public static final List simplifyList(ArrayList arrayList) {
        int size = arrayList.size();
        if (size == 0) {
            return EmptyList.INSTANCE;
        }
        if (size != 1) {
            return Collections.unmodifiableList(new ArrayList(arrayList));
        }
        return Collections.singletonList(CollectionsKt.first(arrayList));
    }

    /**
     * Always throws. A null className produces the missing-discriminator message; otherwise the
     * message names the class and the base serial name and explains how to register it.
     */
    public static final void throwUnregisteredClass(String className, SerialDescriptor2 descriptor) {
        String mapped = "in the scope of '" + descriptor.getSerialName() + '\'';
        throw new SerializationException(className == null ? ConcatUtil.concat("Class discriminator was missing and no default polymorphic serializers were registered ", mapped) : ExceptionMessages.format(new StringBuilder("Class '").append(className).append("' is not registered for polymorphic serialization ").append(mapped).append(".\nTo be registered automatically, class '").append(className).append("' has to be '@Serializable', and the base class '").append(descriptor.getSerialName()).append("' has to be sealed and '@Serializable'.\n").append("Alternatively, register the serializer for '"), className, "' explicitly in a corresponding SerializersModule."));
    }

    /**
     * Maps 0, 1 and 2 to 1, 2 and 3; any other index, such as -1 or 5, falls back to 1.
     */
    public static int indexToValue(int index) {
        int[] values = {1, 2, 3};
        for (int i = 0; i < 3; i++) {
            int value = values[i];
            if (value - 1 == index) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Joins descriptor, key and fields with colons. A null factory or key leaves the middle part
     * empty, and fields is appended by its toString, so a null prints as null.
     */
    public static final String formatKey(SerialDescriptor2 descriptor, ValueHolder2 keyFactory, ValueHolder2 fields) {
        String key = keyFactory != null ? keyFactory.getValue() : null;
        return DescriptorFormatter.format(descriptor) + ':' + (key == null ? "" : key) + ':' + fields;
    }
}
