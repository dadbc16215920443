/*
 * Supplies the typed writes and reads a chat endpoint uses, each a thin call on the stream that
 * rethrows SerializationException as IllegalStateException. Strings use writeString and readString
 * directly. Void goes through writeObject and readObject, which resolve against the TypeSerializer
 * that createSerializer returns.
 */
package samples.easychatroom2.shared;

import com.google.gwt.user.client.rpc.SerializationException;

import org.gwtproject.rpc.serialization.api.SerializationStreamReader;
import org.gwtproject.rpc.serialization.api.SerializationStreamWriter;
import org.gwtproject.rpc.serialization.api.TypeSerializer;

public class ChatClient_ImplSerializer_Impl implements ChatClient_Impl.ChatClient_ImplSerializer {

	@Override
	public TypeSerializer createSerializer() {
		return new ChatClient_ImplSerializer_TypeSerializer();
	}

	@Override
	public void writejava_lang_String(String __o, SerializationStreamWriter w) {
		try {
			w.writeString(__o);
		} catch (SerializationException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void writejava_lang_Void(Void __o, SerializationStreamWriter w) {
		try {
			// A Void can only be null, so this writes only the null-object mark.
			w.writeObject(__o);
		} catch (SerializationException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public Void readjava_lang_Void(SerializationStreamReader r) {
		try {
			return (Void) r.readObject();
		} catch (SerializationException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String readjava_lang_String(SerializationStreamReader r) {
		try {
			return r.readString();
		} catch (SerializationException e) {
			throw new IllegalStateException(e);
		}
	}

}
