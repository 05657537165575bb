/*
 * Tracks the current position during JSON serialization as parallel stacks and renders it as a
 * path string. values holds either a SerialDescriptor or a raw map key at each depth, and indices
 * holds that depth's element or list index. topIndex marks the deepest filled slot.
 */
package app.di;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonPathTracker {
    public Object[] values = new Object[8];
    public int[] indices;
    public int topIndex;

    public JsonPathTracker() {
        int[] initialIndices = new int[8];
        for (int i = 0; i < 8; i++) {
            initialIndices[i] = -1;
        }
        this.indices = initialIndices;
        // -1 means the stack is empty, so buildPath then returns just "$".
        this.topIndex = -1;
    }

    public final String buildPath() {
        StringBuilder sb = new StringBuilder("$");
        int count = this.topIndex + 1;
        // A class descriptor at index 2 named "items" followed by a list at index 3 renders as
        // "$.items[3]". A map key k renders as ['k'], and NULL_MARKER slots add nothing.
        for (int depth = 0; depth < count; depth++) {
            Object obj = this.values[depth];
            if (obj instanceof SerialDescriptor) {
                SerialDescriptor serialDescriptor = (SerialDescriptor) obj;
                if (ObjectsUtils.equals(serialDescriptor.getKind(), CollectionKinds.ListKind.INSTANCE)) {
                    if (this.indices[depth] != -1) {
                        sb.append("[");
                        sb.append(this.indices[depth]);
                        sb.append("]");
                    }
                } else {
                    int elementIndex = this.indices[depth];
                    // Negative indices, such as the initial -1, mean no element has been entered
                    // yet, so no name is appended.
                    if (elementIndex >= 0) {
                        sb.append(".");
                        sb.append(serialDescriptor.getElementName(elementIndex));
                    }
                }
            } else if (obj != NullMarker.NULL_MARKER) {
                sb.append("['");
                sb.append(obj);
                sb.append("']");
            }
        }
        return sb.toString();
    }

    @Override
    public final String toString() {
        return buildPath();
    }

    public static final class NullMarker {
        public static final NullMarker NULL_MARKER = new NullMarker();
    }
}
