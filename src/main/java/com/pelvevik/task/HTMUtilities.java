/*
 * Obtains a HumanTaskManager through a JNDI lookup of its home interface, and fills a task's input
 * business object from HTTP request parameters. The naming context and home sit in static fields
 * that are built on first use and then reused. setInputMessage reads the "appForApproval" child of
 * the wrapped DataObject, creating a CreditLineApplication through BOFactory when it is absent. It
 * then copies each named request parameter into the attribute of the same name, converting to int,
 * boolean or Date where needed.
 */
package com.pelvevik.task;

import com.ibm.task.api.ClientObjectWrapper;
import com.ibm.task.api.HumanTaskManager;
import com.ibm.task.api.HumanTaskManagerHome;
import com.ibm.task.api.TaskException;
import com.ibm.websphere.bo.BOFactory;
import com.ibm.websphere.sca.ServiceManager;

import commonj.sdo.DataObject;

import java.util.Date;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.servlet.http.HttpServletRequest;

/**
 * Here are some utilities that can be used to access HumanTaskManager services.
 * 
 * 
 */
public class HTMUtilities {
	private static Context ctx = null;
	/**
	 * Shared by every caller and stays null until a lookup succeeds, so a failed lookup is tried
	 * again on the next call.
	 */
	private static HumanTaskManagerHome taskHome = null;
	/**
	 * These two fields are set only when setInputMessage has to create the business object.
	 */
	ServiceManager serviceManager = null;
	BOFactory boFactory = null;

	private static javax.naming.Context getInitialContext()
			throws javax.naming.NamingException {
		if (ctx == null)
			ctx = new javax.naming.InitialContext();
		return ctx;
	}

	/**
	 * Method getTaskManager
	 * 
	 * @return HumanTaskManager
	 */
	public static com.ibm.task.api.HumanTaskManager getTaskManager() {

		try {
			if (taskHome == null) {
				javax.naming.Context ctx = getInitialContext();
				Object objRef = ctx
						.lookup("java:comp/env/ejb/HumanTaskManagerHome");
				taskHome = (com.ibm.task.api.HumanTaskManagerHome) javax.rmi.PortableRemoteObject
						.narrow(objRef, HumanTaskManagerHome.class);
				System.out.println("Lookup...success");
			}
			if (taskHome != null) {
				// Each call creates a new HumanTaskManager from the cached home.
				return taskHome.create();
			}
		} catch (javax.naming.NamingException ne) {
			ne.printStackTrace(System.err);
			System.err.println("Failed to locate HTM Home");
		} catch (Exception e) {
			e.printStackTrace(System.err);
			System.err.println("Failed to access HTM");
		}
		// Failures are only logged, so callers get null instead of an exception and must check the
		// result.
		return null;
	}

	/**
	 * Only the exact strings "true" and "TRUE" give true; "True", null or any other value gives
	 * false.
	 */
	boolean toBoolean(String bool) {
		if ((bool != null)
				&& (bool.equals("true") || bool.equals("TRUE"))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Sets the application being approved.
	 * 
	 * @throws TaskException
	 */
	public void setInputMessage(final com.ibm.task.api.ClientObjectWrapper cow,
			HttpServletRequest request) throws TaskException {
		// Any exception is printed and thrown on as a TaskException, and fields after the one that
		// failed are left unchanged.
		try {
			DataObject inputDataObj = (DataObject) cow.getObject();
			DataObject rfaDataObj = (DataObject) inputDataObj
					.get("appForApproval");
			// The child is created here so the setters below have an object to write into.
			if (rfaDataObj == null) {
				serviceManager = new ServiceManager();
				boFactory = (BOFactory) serviceManager
						.locateService("com/ibm/websphere/bo/BOFactory");
				rfaDataObj = boFactory.create(
						"http://NewAccountProcessing/com/jkenterprise/businessitems",
						"CreditLineApplication");
				// If boFactory cannot find the create DataObject then it
				// returns
				// a null value
				if (rfaDataObj == null)
					System.err.println("**** BOFactory failed to build bo");
				else
					inputDataObj.set("appForApproval", rfaDataObj);
			}
			setString(rfaDataObj, request, "lastname");
			setString(rfaDataObj, request, "firstname");
			setString(rfaDataObj, request, "securedProperty");
			setString(rfaDataObj, request, "status");
			setString(rfaDataObj, request, "riskAccessor");
			setString(rfaDataObj, request, "rateAssigner");
			// Integer.parseInt throws NumberFormatException when a numeric parameter is absent or
			// not a whole number, e.g. "12.5", and the catch turns that into a TaskException.
			setInt(rfaDataObj, request, "requestedAmt");
			setInt(rfaDataObj, request, "estimatedEquity");
			setInt(rfaDataObj, request, "income");
			setInt(rfaDataObj, request, "initialRisk");
			setInt(rfaDataObj, request, "creditScore");
			rfaDataObj.setBoolean("currentCustomer", toBoolean(request
					.getParameter("currentCustomer")));
			// The Date(String) constructor parses the parameter, so its text must be in a format
			// that constructor accepts.
			rfaDataObj.setDate("creditScoreDate",
					new java.util.Date(request.getParameter("creditScoreDate")));
		} catch (Exception e) {
			e.printStackTrace(System.err);
			throw new TaskException(e);
		}
	}

	private void setString(DataObject rfaDataObj,
			HttpServletRequest request, String attrName) {
		rfaDataObj.setString(attrName, request.getParameter(attrName));
	}

	private void setInt(DataObject rfaDataObj, HttpServletRequest request,
			String attrName) {
		rfaDataObj.setInt(attrName, Integer.parseInt(request
				.getParameter(attrName)));
	}
}
