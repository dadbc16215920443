/*
 * Splits the StackTraceElement array format into a write-only half and a read-only half. The
 * format is the length, then one writeObject per element. Each element carries its own type
 * signature and so passes through the TypeSerializer again. Calling the absent half on either
 * class fails with FieldSerializer's default exception.
 */
package org.gwtproject.rpc.serialization.api.emuljava.lang;

import com.google.gwt.user.client.rpc.SerializationException;

import org.gwtproject.rpc.serialization.api.FieldSerializer;
import org.gwtproject.rpc.serialization.api.SerializationStreamReader;
import org.gwtproject.rpc.serialization.api.SerializationStreamWriter;

/**
 * StackTraceElement[]: its length, then each element as an object.
 */
public final class StackTraceElement_ArrayRank_1_FieldSerializer {

	public static class WriteOnly implements FieldSerializer {
		@Override
		public void serial(SerializationStreamWriter writer, Object instance)
				throws SerializationException {
			StackTraceElement[] elements = (StackTraceElement[]) instance;
			writer.writeInt(elements.length);
			for (StackTraceElement element : elements) {
				writer.writeObject(element);
			}
		}
	}

	public static class ReadOnlyInstantiate implements FieldSerializer {
		@Override
		public Object create(SerializationStreamReader reader) throws SerializationException {
			// The array is allocated empty here; readObject runs deserial right after create, with
			// the same signature, to fill it.
			return new StackTraceElement[reader.readInt()];
		}

		@Override
		public void deserial(SerializationStreamReader reader, Object instance)
				throws SerializationException {
			StackTraceElement[] elements = (StackTraceElement[]) instance;
			for (int i = 0; i < elements.length; i++) {
				// A null element reads back as null, because writeObject writes a null signature
				// for it.
				elements[i] = (StackTraceElement) reader.readObject();
			}
		}
	}

}
