/*
 * Writes a stack frame as three strings and an int, and rebuilds it entirely in create, so the
 * read side keeps the empty default deserial.
 */
package org.gwtproject.rpc.serialization.api.emuljava.lang;

import com.google.gwt.user.client.rpc.SerializationException;

import org.gwtproject.rpc.serialization.api.FieldSerializer;
import org.gwtproject.rpc.serialization.api.SerializationStreamReader;
import org.gwtproject.rpc.serialization.api.SerializationStreamWriter;

/**
 * A StackTraceElement as class name, method name, file name and line number.
 */
public final class StackTraceElement_FieldSerializer {

	public static class WriteOnly implements FieldSerializer {
		@Override
		public void serial(SerializationStreamWriter writer, Object instance)
				throws SerializationException {
			StackTraceElement element = (StackTraceElement) instance;
			writer.writeString(element.getClassName());
			writer.writeString(element.getMethodName());
			writer.writeString(element.getFileName());
			writer.writeInt(element.getLineNumber());
		}
	}

	public static class ReadOnlyInstantiate implements FieldSerializer {
		@Override
		public Object create(SerializationStreamReader reader) throws SerializationException {
			// Java evaluates arguments left to right, so the three readString calls return class,
			// method and file name in the order serial wrote them. A null file name reads back as
			// null.
			return new StackTraceElement(reader.readString(), reader.readString(),
					reader.readString(), reader.readInt());
		}
	}

}
