/*
 * Sets up a mock JNDI binding of the task manager home and the credit line schema, then prints the
 * looked-up task manager. Arguments of the form name=value fill a new ApprovalInput, which is
 * printed as XML; all-digit arguments are printed with their state names.
 */
package com.pelvevik.task;

import com.ibm.task.api.ClientObjectWrapper;
import com.ibm.task.api.HumanTaskManagerHome;
import commonj.sdo.DataObject;
import commonj.sdo.helper.DataFactory;
import commonj.sdo.helper.XMLHelper;
import commonj.sdo.helper.XSDHelper;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;
import org.springframework.mock.web.MockHttpServletRequest;

/** Runs the three jobs: the server's part is done here, then the library is called as a page would. */
public class Example {
	public static void main(String[] args) throws Exception {
		String ns = "http://NewAccountProcessing/com/jkenterprise/businessitems";
		SimpleNamingContextBuilder.emptyActivatedContextBuilder()
				.bind("java:comp/env/ejb/HumanTaskManagerHome", new HumanTaskManagerHome());
		// Registers the ApprovalInput type in ns, which must happen before it is created below.
		XSDHelper.INSTANCE.define(Example.class.getResourceAsStream("/CreditLineApplication.xsd"), null);
		System.out.println("Task manager: " + HTMUtilities.getTaskManager());

		MockHttpServletRequest request = new MockHttpServletRequest();
		// Each argument is split at its first '=', so x=a=b gives parameter x the value a=b.
		for (String arg : args)
			if (arg.contains("="))
				request.addParameter(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
		DataObject input = DataFactory.INSTANCE.create(ns, "ApprovalInput");
		new HTMUtilities().setInputMessage(new ClientObjectWrapper(input), request);
		XMLHelper.INSTANCE.save(input, ns, "input", System.out);

		// A digit run beyond int range, such as 9999999999, makes Integer.valueOf throw.
		for (String arg : args)
			if (arg.matches("\\d+"))
				System.out.println(arg + ": " + StateTranslator.translate(Integer.valueOf(arg)));
	}
}
