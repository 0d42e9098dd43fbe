// Plain stand-in for the push/cloud SDK's FrontiaApplication (not served by any registry):
// initialising it does nothing here.
package com.baidu.frontia;

import android.content.Context;

public class FrontiaApplication {
	/**
	 * The context is ignored here, while the SDK's method uses it to set up its services.
	 */
	public static void initFrontiaApplication(Context context) {
	}
}
