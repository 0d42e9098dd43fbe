/*
 * Verifies the parse rule of a result class that carries an entity, using AddUserResumeResult.
 */
package com.example.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultParserTest {

	/** The parser rule shared by every result class: empty input keeps values, JSON replaces all three. */
	@Test
	public void emptyKeepsValuesAndJsonReplacesAllFields() {
		AddUserResumeResult result = new AddUserResumeResult();
		result.parser("{\"message\":\"ok\",\"success\":true,\"entity\":{\"name\":\"小林\"}}");
		// An empty body keeps the values from the first parse.
		result.parser("");
		assertEquals("ok", result.getMessage());
		assertTrue(result.isSuccess());
		assertEquals("小林", result.getEntity().getName());
		// JSON without success or entity resets them to false and null, since all three fields are
		// replaced.
		result.parser("{\"message\":\"no\"}");
		assertEquals("no", result.getMessage());
		assertFalse(result.isSuccess());
		assertNull(result.getEntity());
	}
}
