/*
 * Carries a Throwable as its message, then its stack trace. create always builds a plain
 * Throwable, whatever subclass was written.
 */
package org.gwtproject.rpc.serialization.api.emuljava.lang;

import com.google.gwt.user.client.rpc.SerializationException;

import org.gwtproject.rpc.serialization.api.FieldSerializer;
import org.gwtproject.rpc.serialization.api.SerializationStreamReader;
import org.gwtproject.rpc.serialization.api.SerializationStreamWriter;

/**
 * A Throwable as its message, then its stack trace as an object.
 */
public final class Throwable_FieldSerializer {

	public static class WriteOnly implements FieldSerializer {
		@Override
		public void serial(SerializationStreamWriter writer, Object instance)
				throws SerializationException {
			Throwable throwable = (Throwable) instance;
			writer.writeString(throwable.getMessage());
			// The trace goes through writeObject with its own type signature rather than being
			// written inline.
			writer.writeObject(throwable.getStackTrace());
		}
	}

	public static class ReadOnlyInstantiate implements FieldSerializer {
		@Override
		public Object create(SerializationStreamReader reader) throws SerializationException {
			// Only the message is read here; the trace follows it in the stream, and deserial
			// reads it next.
			return new Throwable(reader.readString());
		}

		@Override
		public void deserial(SerializationStreamReader reader, Object instance)
				throws SerializationException {
			((Throwable) instance).setStackTrace((StackTraceElement[]) reader.readObject());
		}
	}

}
