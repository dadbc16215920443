/*
 * Walks the text payload with one cursor. readInt parses up to the next '|'. readString reads a
 * length, then takes that many raw characters. readObject reads a signature string, then lets the
 * TypeSerializer create and fill the instance. Every read advances the cursor, so the reads must
 * match the writer's order exactly.
 */
package org.gwtproject.rpc.serialization.api.impl;

import com.google.gwt.user.client.rpc.SerializationException;

import org.gwtproject.rpc.serialization.api.SerializationStreamReader;
import org.gwtproject.rpc.serialization.api.TypeSerializer;

/**
 * Reads a payload written by StringSerializationStreamWriter.
 */
public class StringSerializationStreamReader implements SerializationStreamReader {
	private final TypeSerializer serializer;
	private final String payload;
	/**
	 * Index of the next unread character; it starts at 0.
	 */
	private int position;

	public StringSerializationStreamReader(TypeSerializer serializer, String payload) {
		this.serializer = serializer;
		this.payload = payload;
	}

	@Override
	public boolean readBoolean() throws SerializationException {
		return readInt() != 0;
	}

	@Override
	public int readInt() throws SerializationException {
		int end = payload.indexOf('|', position);
		if (end < 0) {
			throw new SerializationException("Payload ends before an int at " + position);
		}
		try {
			int value = Integer.parseInt(payload.substring(position, end));
			// The cursor moves past the '|' only after parsing succeeds, so a failed read leaves
			// it where it was.
			position = end + 1;
			return value;
		} catch (NumberFormatException e) {
			throw new SerializationException("No int at " + position, e);
		}
	}

	@Override
	public String readString() throws SerializationException {
		int length = readInt();
		// -1, which the writer uses for null, and any other negative length both give null.
		if (length < 0) {
			return null;
		}
		// This compares against the count remaining, so a huge length cannot overflow position +
		// length. With "5|abc", position is 2 and only 3 characters remain, so the read fails.
		if (length > payload.length() - position) {
			throw new SerializationException(
					"Payload ends before a string of " + length + " at " + position);
		}
		position += length;
		return payload.substring(position - length, position);
	}

	@Override
	public Object readObject() throws SerializationException {
		String signature = readString();
		if (signature == null) {
			return null;
		}
		Object instance = serializer.instantiate(this, signature);
		// create may consume part of the object's data and deserial the rest, so both run in this
		// order on the same reader.
		serializer.deserialize(this, instance, signature);
		return instance;
	}

}
