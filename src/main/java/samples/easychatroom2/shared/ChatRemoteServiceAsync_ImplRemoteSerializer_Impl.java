/*
 * Implements the receiving side's serializer methods by delegating to the stream's writeString,
 * writeObject and readString, and supplies the type table returned by createSerializer.
 */
package samples.easychatroom2.shared;

import com.google.gwt.user.client.rpc.SerializationException;

import org.gwtproject.rpc.serialization.api.SerializationStreamReader;
import org.gwtproject.rpc.serialization.api.SerializationStreamWriter;
import org.gwtproject.rpc.serialization.api.TypeSerializer;

public class ChatRemoteServiceAsync_ImplRemoteSerializer_Impl implements
		ChatRemoteServiceAsync_ImplRemote.ChatRemoteServiceAsync_ImplRemoteSerializer {

	@Override
	public TypeSerializer createSerializer() {
		return new ChatRemoteServiceAsync_ImplRemoteSerializer_TypeSerializer();
	}

	@Override
	public void writejava_lang_String(String __o, SerializationStreamWriter w) {
		// Each method here rethrows the checked SerializationException as IllegalStateException,
		// because the interface methods declare no checked exceptions.
		try {
			w.writeString(__o);
		} catch (SerializationException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void writejava_lang_Throwable(Throwable __o, SerializationStreamWriter w) {
		try {
			w.writeObject(__o);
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
