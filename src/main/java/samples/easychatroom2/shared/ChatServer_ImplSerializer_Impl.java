package samples.easychatroom2.shared;

import org.gwtproject.rpc.serialization.api.TypeSerializer;

/**
 * The server endpoint writes and reads the same types as the client endpoint; only its type
 * serializer is its own.
 */
public class ChatServer_ImplSerializer_Impl extends ChatClient_ImplSerializer_Impl implements
		ChatServer_Impl.ChatServer_ImplSerializer {

	@Override
	public TypeSerializer createSerializer() {
		// Overrides the inherited one, so this endpoint looks types up in its own serializer.
		return new ChatServer_ImplSerializer_TypeSerializer();
	}

}
