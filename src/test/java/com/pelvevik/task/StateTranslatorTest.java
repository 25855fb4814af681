/*
 * Checks StateTranslator's names for known and unknown state codes and for null input, and that
 * two threads translating at once each get their own result.
 */
package com.pelvevik.task;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.CompletableFuture;
import org.junit.jupiter.api.Test;

class StateTranslatorTest {
	@Test
	void translatesStates() {
		assertEquals("forwarded", StateTranslator.translate(101));
		assertEquals("inactive", StateTranslator.translate(1));
		assertEquals("claimed", StateTranslator.translate(8));
		assertEquals("processing undo", StateTranslator.translate(14));
		assertEquals("state not defined", StateTranslator.translate(15));
		assertThrows(NullPointerException.class, () -> StateTranslator.translate(null));
	}

	@Test
	void translatesConcurrentCallsApart() {
		// Runs a million translations of 2 on another thread while this thread translates 8. Any
		// mixed-up name fails, showing that calls share no state.
		CompletableFuture<Boolean> ready = CompletableFuture.supplyAsync(() -> translates(2, "ready"));
		assertTrue(translates(8, "claimed"));
		assertTrue(ready.join());
	}

	static boolean translates(int state, String name) {
		for (int i = 0; i < 1000000; i++)
			if (!StateTranslator.translate(state).equals(name))
				return false;
		return true;
	}
}
