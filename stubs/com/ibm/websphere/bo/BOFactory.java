package com.ibm.websphere.bo;

import commonj.sdo.DataObject;
import commonj.sdo.Type;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.TypeHelper;

/** Stand-in for the process server's API: creates business objects through SDO. */
public class BOFactory {
	/** Returns null where SDO knows no such type. */
	public DataObject create(String uri, String typeName) {
		Type type = TypeHelper.INSTANCE.getType(uri, typeName);
		return type == null ? null : DataFactory.INSTANCE.create(type);
	}
}
