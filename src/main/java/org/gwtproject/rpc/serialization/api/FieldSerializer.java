package org.gwtproject.rpc.serialization.api;

import com.google.gwt.user.client.rpc.SerializationException;

/**
 * Writes, creates and reads the fields of one type. A serializer that only writes or only reads
 * leaves the other side's methods failing.
 */
public interface FieldSerializer {
	default void serial(SerializationStreamWriter writer, Object instance)
			throws SerializationException {
		throw new SerializationException(getClass().getName() + " does not write");
	}

	/**
	 * Reads only what building the instance needs, such as an array's length. Everything else is
	 * left for deserial, which runs next.
	 */
	default Object create(SerializationStreamReader reader) throws SerializationException {
		throw new SerializationException(getClass().getName() + " does not read");
	}

	/**
	 * Reads what create left unread into the instance; nothing by default.
	 */
	default void deserial(SerializationStreamReader reader, Object instance)
			throws SerializationException {
	}

}
