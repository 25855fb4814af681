package com.ibm.task.api;

/** Stand-in for the process server's API: wraps a task's message. */
public class ClientObjectWrapper {
	private final Object object;

	public ClientObjectWrapper(Object object) {
		this.object = object;
	}

	public Object getObject() {
		return object;
	}
}
