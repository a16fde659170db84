/*
 * Holds three package-visible, non-final static request code values.
 */
package app.consent;

public final class RequestCodes
{
	static int requestCodeLow = 1000;
	static int requestCodeMid = 10000;
	static int requestCodeHigh = 13000;
}
