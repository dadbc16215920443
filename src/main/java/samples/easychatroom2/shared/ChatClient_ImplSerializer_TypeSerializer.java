/*
 * Maps the type names char[], String and Void to their field serializers for the serialization
 * framework.
 */
package samples.easychatroom2.shared;

import java.util.HashMap;
import java.util.Map;

import org.gwtproject.rpc.serialization.api.CHAR_ArrayRank_1_FieldSerializer;
import org.gwtproject.rpc.serialization.api.FieldSerializer;
import org.gwtproject.rpc.serialization.api.impl.TypeSerializerImpl;

public class ChatClient_ImplSerializer_TypeSerializer extends TypeSerializerImpl {
	/**
	 * Filled once in the static block and never changed afterwards, because lookups below never
	 * insert.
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
		// The mapping function always throws, so an unregistered name such as "java.lang.Integer"
		// raises IllegalArgumentException carrying that name, and nothing is added to the map.
		return fieldSerializer.computeIfAbsent(typeName, name -> {
			throw new IllegalArgumentException(name);
		});
	}

}
