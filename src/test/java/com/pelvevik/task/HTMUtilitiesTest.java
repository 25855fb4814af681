/*
 * Tests HTMUtilities against a mock JNDI context and the credit line schema, which is defined once
 * for all tests. Form parameters go into a mock request, and setInputMessage fills the
 * appForApproval child of an ApprovalInput. The tests read it back to check typed values, reuse of
 * an existing child, stopping at a bad value and strict boolean parsing.
 */
package com.pelvevik.task;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.task.api.ClientObjectWrapper;
import com.ibm.task.api.HumanTaskManager;
import com.ibm.task.api.HumanTaskManagerHome;
import com.ibm.task.api.TaskException;
import commonj.sdo.DataObject;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.XSDHelper;
import java.util.Date;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;
import org.springframework.mock.web.MockHttpServletRequest;

class HTMUtilitiesTest {
	static final String NS = "http://NewAccountProcessing/com/jkenterprise/businessitems";
	static final String NAME = "java:comp/env/ejb/HumanTaskManagerHome";

	@BeforeAll
	static void defineSchema() {
		XSDHelper.INSTANCE.define(HTMUtilitiesTest.class.getResourceAsStream("/CreditLineApplication.xsd"), null);
	}

	@Test
	void getTaskManagerLooksUpHomeOnce() throws Exception {
		SimpleNamingContextBuilder jndi = SimpleNamingContextBuilder.emptyActivatedContextBuilder();
		// Nothing is bound yet, so the lookup is expected to give null rather than throw.
		assertNull(HTMUtilities.getTaskManager());
		jndi.bind(NAME, new HumanTaskManagerHome());
		HumanTaskManager first = HTMUtilities.getTaskManager();
		assertNotNull(first);
		// A manager still comes back after the binding is gone, so the home found earlier is kept.
		// Because its create makes a new object on each call, the two managers differ.
		jndi.clear();
		HumanTaskManager second = HTMUtilities.getTaskManager();
		assertNotNull(second);
		assertNotSame(first, second);
	}

	static DataObject fill(DataObject input, String... params) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		// Entries are name/value pairs; an odd count makes params[i + 1] throw.
		for (int i = 0; i < params.length; i += 2)
			request.addParameter(params[i], params[i + 1]);
		new HTMUtilities().setInputMessage(new ClientObjectWrapper(input), request);
		return input.getDataObject("appForApproval");
	}

	static String[] form(String income, String currentCustomer) {
		return new String[] { "lastname", "Doe", "firstname", "Jane", "securedProperty", "house",
				"status", "new", "riskAccessor", "Ann", "rateAssigner", "Bob", "requestedAmt", "5000",
				"estimatedEquity", "200", "income", income, "initialRisk", "3", "creditScore", "700",
				"currentCustomer", currentCustomer, "creditScoreDate", "12/18/2026" };
	}

	@Test
	void setInputMessageCreatesAndFillsApplication() throws Exception {
		String[] form = form("90000", "TRUE");
		DataObject app = fill(DataFactory.INSTANCE.create(NS, "ApprovalInput"), form);
		// Checks the first 11 pairs as strings, numbers included; currentCustomer and
		// creditScoreDate are checked as typed values.
		for (int i = 0; i < 22; i += 2)
			assertEquals(form[i + 1], app.getString(form[i]));
		assertTrue(app.getBoolean("currentCustomer"));
		assertEquals(new Date("12/18/2026"), app.getDate("creditScoreDate"));
	}

	@Test
	void setInputMessageRules() throws Exception {
		DataObject input = DataFactory.INSTANCE.create(NS, "ApprovalInput");
		DataObject app = input.createDataObject("appForApproval");
		// Income follows estimatedEquity and precedes initialRisk in the form, so the failure on
		// abc leaves the earlier fields set and initialRisk at 1.
		app.setInt("initialRisk", 1);
		assertThrows(TaskException.class, () -> fill(input, form("abc", "TRUE")));
		assertEquals("Doe", app.getString("lastname"));
		assertEquals(200, app.getInt("estimatedEquity"));
		assertEquals(1, app.getInt("initialRisk"));
		for (String bool : new String[] { "True", null }) {
			// The flag is reset each round so that a false can only come from the fill: True and a
			// null value both count as false, unlike TRUE.
			app.setBoolean("currentCustomer", true);
			assertSame(app, fill(input, form("1", bool)));
			assertFalse(app.getBoolean("currentCustomer"));
		}
	}
}
