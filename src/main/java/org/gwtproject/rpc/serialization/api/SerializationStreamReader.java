package org.gwtproject.rpc.serialization.api;

import com.google.gwt.user.client.rpc.SerializationException;

/**
 * Reads the values of one message, in the order they were written.
 */
public interface SerializationStreamReader {
	boolean readBoolean() throws SerializationException;

	/**
	 * Each call consumes the next value, so calls must match the writer's order and kinds.
	 */
	int readInt() throws SerializationException;

	String readString() throws SerializationException;

	Object readObject() throws SerializationException;

}
