package com.ibm.task.api;

/** Stand-in for the process server's API: the Human Task Manager, of which no member is called. */
public class HumanTaskManager {
}
