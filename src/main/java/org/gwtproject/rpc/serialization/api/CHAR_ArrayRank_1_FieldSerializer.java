/*
 * Writes a char array as its length followed by each element widened to an int. Reading takes two
 * steps: create allocates an array of the length read, then deserial fills it from the ints that
 * follow.
 */
package org.gwtproject.rpc.serialization.api;

import com.google.gwt.user.client.rpc.SerializationException;

/**
 * char[]: its length, then each char as an int.
 */
public final class CHAR_ArrayRank_1_FieldSerializer {

	public static class WriteInstantiateReadInstantiate implements FieldSerializer {
		@Override
		public void serial(SerializationStreamWriter writer, Object instance)
				throws SerializationException {
			char[] chars = (char[]) instance;
			writer.writeInt(chars.length);
			for (char c : chars) {
				writer.writeInt(c);
			}
		}

		@Override
		public Object create(SerializationStreamReader reader) throws SerializationException {
			return new char[reader.readInt()];
		}

		@Override
		public void deserial(SerializationStreamReader reader, Object instance)
				throws SerializationException {
			char[] chars = (char[]) instance;
			for (int i = 0; i < chars.length; i++) {
				// The narrowing cast restores the char, since every int written here came from a
				// char.
				chars[i] = (char) reader.readInt();
			}
		}
	}

}
