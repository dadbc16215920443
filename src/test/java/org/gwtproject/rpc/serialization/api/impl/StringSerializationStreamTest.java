/*
 * Round-trips values through the string writer and reader, and checks that cut or malformed
 * payloads raise SerializationException. The chat client's type serializer resolves the char array
 * and the string written as objects.
 */
package org.gwtproject.rpc.serialization.api.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gwt.user.client.rpc.SerializationException;

import org.gwtproject.rpc.serialization.api.TypeSerializer;
import org.junit.jupiter.api.Test;

import samples.easychatroom2.shared.ChatClient_ImplSerializer_TypeSerializer;

class StringSerializationStreamTest {
	private final TypeSerializer serializer = new ChatClient_ImplSerializer_TypeSerializer();

	@Test
	void valuesReadBackAsWritten() throws SerializationException {
		StringSerializationStreamWriter writer = new StringSerializationStreamWriter(serializer);
		// The '|' characters inside check that strings are read by length; the payload starts
		// 6|a|12|b.
		writer.writeString("a|12|b");
		writer.writeString(null);
		writer.writeBoolean(false);
		writer.writeInt(-7);
		// Written as the signature 6|char[], then 2|, then 120| and 124| for the two chars.
		writer.writeObject(new char[] {'x', '|'});
		writer.writeObject("3|");
		writer.writeObject(null);
		StringSerializationStreamReader reader = new StringSerializationStreamReader(serializer,
				writer.getPayload());
		assertEquals("a|12|b", reader.readString());
		assertNull(reader.readString());
		assertFalse(reader.readBoolean());
		assertEquals(-7, reader.readInt());
		assertArrayEquals(new char[] {'x', '|'}, (char[]) reader.readObject());
		assertEquals("3|", reader.readObject());
		assertNull(reader.readObject());
	}

	@Test
	void cutOrMalformedPayloadFails() {
		// Length 5 with only 3 characters left fails the remaining-length check.
		assertThrows(SerializationException.class,
				() -> new StringSerializationStreamReader(serializer, "5|abc").readString());
		// No '|' follows the digits, so indexOf finds no end.
		assertThrows(SerializationException.class,
				() -> new StringSerializationStreamReader(serializer, "12").readInt());
		// The field is delimited but is not a number; NumberFormatException is rethrown as
		// SerializationException.
		assertThrows(SerializationException.class,
				() -> new StringSerializationStreamReader(serializer, "x|").readInt());
	}

}
