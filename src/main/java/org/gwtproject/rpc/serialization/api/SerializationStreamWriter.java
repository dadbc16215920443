/*
 * Declares the typed writes that make up a message; the reader must call the matching reads in the
 * same order.
 */
package org.gwtproject.rpc.serialization.api;

import com.google.gwt.user.client.rpc.SerializationException;

/**
 * Writes the values of one message.
 */
public interface SerializationStreamWriter {
	void writeBoolean(boolean value) throws SerializationException;

	void writeInt(int value) throws SerializationException;

	void writeString(String value) throws SerializationException;

	void writeObject(Object value) throws SerializationException;

}
