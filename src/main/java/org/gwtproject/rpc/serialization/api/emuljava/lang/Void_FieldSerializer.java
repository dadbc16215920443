package org.gwtproject.rpc.serialization.api.emuljava.lang;

import org.gwtproject.rpc.serialization.api.FieldSerializer;
import org.gwtproject.rpc.serialization.api.SerializationStreamReader;
import org.gwtproject.rpc.serialization.api.SerializationStreamWriter;

/**
 * A Void is always null: nothing is written, and null is read.
 */
public final class Void_FieldSerializer {

	public static class WriteInstantiateReadInstantiate implements FieldSerializer {
		@Override
		public void serial(SerializationStreamWriter writer, Object instance) {
		}

		@Override
		public Object create(SerializationStreamReader reader) {
			// Nothing was written, so nothing is read here. A read would consume the next value.
			return null;
		}
	}

}
