/*
 * Sends a String through the stream's own string encoding. create returns the finished value, so
 * deserial keeps the empty default.
 */
package org.gwtproject.rpc.serialization.api.emuljava.lang;

import com.google.gwt.user.client.rpc.SerializationException;

import org.gwtproject.rpc.serialization.api.FieldSerializer;
import org.gwtproject.rpc.serialization.api.SerializationStreamReader;
import org.gwtproject.rpc.serialization.api.SerializationStreamWriter;

public final class String_FieldSerializer {

	public static class WriteInstantiateReadInstantiate implements FieldSerializer {
		@Override
		public void serial(SerializationStreamWriter writer, Object instance)
				throws SerializationException {
			writer.writeString((String) instance);
		}

		@Override
		public Object create(SerializationStreamReader reader) throws SerializationException {
			// A null written by writeString reads back as null here.
			return reader.readString();
		}
	}

}
