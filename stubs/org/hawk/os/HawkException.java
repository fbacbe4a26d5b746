package org.hawk.os;

/**
 * Stand-in for the Hawk engine's exception logger: prints the exception to standard error.
 */
public class HawkException {
	public static void catchException(Exception e) {
		e.printStackTrace();
	}
}
