package org.gwtproject.rpc.serialization.api;

import com.google.gwt.user.client.rpc.SerializationException;

/**
 * Writes and reads objects by their type signature; what writeObject and readObject call.
 */
public interface TypeSerializer {
	String getSerializationSignature(Class<?> clazz);

	/**
	 * Reads only what creating the instance needs. deserialize, called next with the same
	 * signature, reads the rest.
	 */
	Object instantiate(SerializationStreamReader reader, String typeSignature)
			throws SerializationException;

	void deserialize(SerializationStreamReader reader, Object instance, String typeSignature)
			throws SerializationException;

	void serialize(SerializationStreamWriter writer, Object instance, String typeSignature)
			throws SerializationException;

}
