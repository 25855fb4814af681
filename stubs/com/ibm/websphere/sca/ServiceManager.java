package com.ibm.websphere.sca;

import com.ibm.websphere.bo.BOFactory;

/** Stand-in for the process server's API: locates the BOFactory service. */
public class ServiceManager {
	public Object locateService(String name) {
		return "com/ibm/websphere/bo/BOFactory".equals(name) ? new BOFactory() : null;
	}
}
