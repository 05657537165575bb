/*
 * Decodes a list of JSON nodes by position: each element's name is its index as a string, and
 * looking up a name parses it back into an index into elements.items.
 */
package app.di;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonTreeElementDecoder extends XONljZaAxb1r7fFGmF7riJwb5 {
	public final JsonNodeList elements;
	public final int size;
	public int index;

	public JsonTreeElementDecoder(LayoutInflaterHolder json, JsonNodeList elements) {
		super(json);
		this.elements = elements;
		this.size = elements.size();
		this.index = -1;
	}

	@Override
	public final MetaValue LFuQVWVkUF9WaGR() {
		return this.elements;
	}

	@Override
	public final MetaValue Q2i5bfpql26UTjWLtxISE4mWI3d(String key) {
		return this.elements.items.get(Integer.parseInt(key));
	}

	// Elements are addressed by their position
	@Override
	public final String uL4FzPpULwjF5Ozifng4ri(SerialDescriptor descriptor, int index) {
		return String.valueOf(index);
	}

	@Override
	public final int D7TsZxTfwbsa(SerialDescriptor descriptor) {
		// index starts at -1, so for two elements the calls return 0, then 1, then -1 to mark the
		// end.
		if (this.index < this.size - 1) {
			++this.index;
			return this.index;
		} else {
			return -1;
		}
	}
}
