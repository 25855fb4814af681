package com.pelvevik.task;

import static org.junit.jupiter.api.Assertions.*;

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
}
