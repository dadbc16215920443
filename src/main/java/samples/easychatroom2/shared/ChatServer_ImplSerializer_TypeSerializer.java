/*
 * Maps the type names char[], String and Void to field serializers, the same table as
 * ChatClient_ImplSerializer_TypeSerializer.
 */
package samples.easychatroom2.shared;

import java.util.HashMap;
import java.util.Map;

import org.gwtproject.rpc.serialization.api.CHAR_ArrayRank_1_FieldSerializer;
import org.gwtproject.rpc.serialization.api.FieldSerializer;
import org.gwtproject.rpc.serialization.api.impl.TypeSerializerImpl;

public class ChatServer_ImplSerializer_TypeSerializer extends TypeSerializerImpl {
	/**
	 * Built once in the static initializer; lookups never add to it.
	 */
	private static final Map<String, FieldSerializer> fieldSerializer;

	static {
		fieldSerializer = new HashMap<String, FieldSerializer>();
		fieldSerializer
				.put("char[]", new CHAR_ArrayRank_1_FieldSerializer.WriteInstantiateReadInstantiate());
		fieldSerializer.put("java.lang.String",
				new org.gwtproject.rpc.serialization.api.emuljava.lang.String_FieldSerializer.WriteInstantiateReadInstantiate());
		fieldSerializer.put("java.lang.Void",
				new org.gwtproject.rpc.serialization.api.emuljava.lang.Void_FieldSerializer.WriteInstantiateReadInstantiate());
	}

	@Override
	protected FieldSerializer serializer(String typeName) {
		// An unknown name such as "java.lang.Integer" makes the mapping function throw
		// IllegalArgumentException carrying that name, so nothing is stored.
		return fieldSerializer.computeIfAbsent(typeName, name -> {
			throw new IllegalArgumentException(name);
		});
	}

}
