/*
 * Maps an integer task state code to a lowercase label, for example 3 to "running" and 101 to
 * "forwarded"; any unmapped code, such as 0 or 15, gives "state not defined".
 */
package com.pelvevik.task;

/**
 * Returns the a string for the state passed in.
 */
public class StateTranslator {

	public static String translate(Integer state) {
		String newState = null;
		// Unboxing with intValue means a null state throws NullPointerException rather than
		// reaching the default label.
		switch (state.intValue()) {
		case 101: {
			newState = "forwarded";
			break;
		}
		case 1: {
			newState = "inactive";
			break;
		}
		case 2: {
			newState = "ready";
			break;
		}
		case 3: {
			newState = "running";
			break;
		}
		case 4: {
			newState = "skipped";
			break;
		}
		case 5: {
			newState = "finished";
			break;
		}
		case 6: {
			newState = "failed";
			break;
		}
		case 7: {
			newState = "terminated";
			break;
		}
		case 8: {
			newState = "claimed";
			break;
		}
		case 9: {
			newState = "terminating";
			break;
		}
		case 10: {
			newState = "failing";
			break;
		}
		case 11: {
			newState = "waiting";
			break;
		}
		case 12: {
			newState = "expired";
			break;
		}
		case 13: {
			newState = "stopped";
			break;
		}
		case 14: {
			newState = "processing undo";
			break;
		}
		default: {
			newState = "state not defined";
		}
		}
		return newState;
	}
}
