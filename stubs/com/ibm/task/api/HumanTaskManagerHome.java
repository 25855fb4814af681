package com.ibm.task.api;

/** Stand-in for the process server's API: the home that the server binds in JNDI. */
public class HumanTaskManagerHome {
	public HumanTaskManager create() {
		return new HumanTaskManager();
	}
}
