/*
 * Implements the calling side's serializer methods on top of the stream's writeString, readString
 * and readObject, and supplies its type table through createSerializer.
 */
package samples.easychatroom2.shared;

import com.google.gwt.user.client.rpc.SerializationException;

import org.gwtproject.rpc.serialization.api.SerializationStreamReader;
import org.gwtproject.rpc.serialization.api.SerializationStreamWriter;
import org.gwtproject.rpc.serialization.api.TypeSerializer;

public class ChatRemoteServiceAsync_ImplSerializer_Impl implements
		ChatRemoteServiceAsync_Impl.ChatRemoteServiceAsync_ImplSerializer {

	@Override
	public TypeSerializer createSerializer() {
		return new ChatRemoteServiceAsync_ImplSerializer_TypeSerializer();
	}

	@Override
	public void writejava_lang_String(String __o, SerializationStreamWriter w) {
		// Checked SerializationExceptions are rethrown as IllegalStateException here and below,
		// since the interface methods declare none.
		try {
			w.writeString(__o);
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

	@Override
	public Throwable readjava_lang_Throwable(SerializationStreamReader r) {
		try {
			// The object is read by its type signature and then cast; an object that is not a
			// Throwable raises ClassCastException here.
			return (Throwable) r.readObject();
		} catch (SerializationException e) {
			throw new IllegalStateException(e);
		}
	}

}
