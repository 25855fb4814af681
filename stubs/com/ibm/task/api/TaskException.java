package com.ibm.task.api;

/** Stand-in for the process server's API: a Human Task Manager failure. */
public class TaskException extends Exception {
	public TaskException(Throwable cause) {
		super(cause);
	}
}
