/*
 * Pulls the resultStatus value out of a semicolon-separated string; parse must run first, as
 * getResultStatus returns null until then.
 */
package com.ssx.five.model;

public class PayResult {
	private String raw;
	private String resultStatus;

	public PayResult(String raw) { this.raw = raw; }

	public void parse() {
		for (String part : raw.split(";")) {
			// Keeps the text between the first { and the last }, so resultStatus={x} gives x; a
			// part without braces throws.
			if (part.startsWith("resultStatus="))
				resultStatus = part.substring(part.indexOf('{') + 1, part.lastIndexOf('}'));
		}
	}

	public String getResultStatus() { return resultStatus; }
}
