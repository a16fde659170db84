/*
 * Callback receiving either an updated map of purpose strings or a reset notice.
 */
package app.consent;

import java.util.Map;

public interface ConsentCallback
{
	public void onConsentUpdated(final Map<String, String> purposes);
	public void onConsentReset();
}
