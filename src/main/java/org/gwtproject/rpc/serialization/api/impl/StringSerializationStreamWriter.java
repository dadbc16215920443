package org.gwtproject.rpc.serialization.api.impl;

import com.google.gwt.user.client.rpc.SerializationException;

import org.gwtproject.rpc.serialization.api.SerializationStreamWriter;
import org.gwtproject.rpc.serialization.api.TypeSerializer;

/**
 * Writes a message as text: an int as its digits and '|', a boolean as the int 1 or 0, a string as
 * its length (-1 for null) and then its characters, an object as its type signature string (null
 * for a null object) and then what the TypeSerializer writes for it.
 */
public class StringSerializationStreamWriter implements SerializationStreamWriter {
	private final TypeSerializer serializer;
	private final StringBuilder payload = new StringBuilder();

	public StringSerializationStreamWriter(TypeSerializer serializer) {
		this.serializer = serializer;
	}

	public String getPayload() {
		return payload.toString();
	}

	@Override
	public void writeBoolean(boolean value) {
		writeInt(value ? 1 : 0);
	}

	@Override
	public void writeInt(int value) {
		// For example, writeInt(-7) appends "-7|".
		payload.append(value).append('|');
	}

	@Override
	public void writeString(String value) {
		if (value == null) {
			writeInt(-1);
		} else {
			writeInt(value.length());
			// No separator follows the characters; the length prefix alone marks the end. So "3|"
			// is written as "2|3|" and needs no escaping.
			payload.append(value);
		}
	}

	@Override
	public void writeObject(Object value) throws SerializationException {
		if (value == null) {
			// Written as "-1|", which readObject turns back into null.
			writeString(null);
			return;
		}
		String signature = serializer.getSerializationSignature(value.getClass());
		// The signature must come before the fields, so the reader can pick the serializer before
		// reading them.
		writeString(signature);
		serializer.serialize(this, value, signature);
	}

}
