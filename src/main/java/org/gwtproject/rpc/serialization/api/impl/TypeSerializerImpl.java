/*
 * Routes each TypeSerializer call to the FieldSerializer that the subclass returns for the
 * signature. instantiate maps to create, deserialize to deserial, and serialize to serial. The
 * signature written for a value is its class's canonical name, for example char[] for a char
 * array. The reading side passes that same string back into serializer.
 */
package org.gwtproject.rpc.serialization.api.impl;

import com.google.gwt.user.client.rpc.SerializationException;

import org.gwtproject.rpc.serialization.api.FieldSerializer;
import org.gwtproject.rpc.serialization.api.SerializationStreamReader;
import org.gwtproject.rpc.serialization.api.SerializationStreamWriter;
import org.gwtproject.rpc.serialization.api.TypeSerializer;

/**
 * A TypeSerializer over a lookup of field serializers; a type's signature is its canonical name.
 */
public abstract class TypeSerializerImpl implements TypeSerializer {

	/**
	 * Every signature that reaches the methods below must map to a serializer here, because the
	 * result is called without a null check.
	 */
	protected abstract FieldSerializer serializer(String typeName);

	@Override
	public String getSerializationSignature(Class<?> clazz) {
		return clazz.getCanonicalName();
	}

	@Override
	public Object instantiate(SerializationStreamReader reader, String typeSignature)
			throws SerializationException {
		return serializer(typeSignature).create(reader);
	}

	@Override
	public void deserialize(SerializationStreamReader reader, Object instance, String typeSignature)
			throws SerializationException {
		serializer(typeSignature).deserial(reader, instance);
	}

	@Override
	public void serialize(SerializationStreamWriter writer, Object instance, String typeSignature)
			throws SerializationException {
		serializer(typeSignature).serial(writer, instance);
	}

}
