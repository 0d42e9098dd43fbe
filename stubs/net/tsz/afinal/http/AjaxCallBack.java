// Stand-in for the afinal library's AjaxCallBack (not served by any registry): what VcyberAfinal
// reports to its caller, each on the main thread.
package net.tsz.afinal.http;

/**
 * Unlike afinal's class, this one has no onLoading progress callback and no progress setting.
 */
public class AjaxCallBack<T> {
	public void onStart() {
	}

	public void onSuccess(T t) {
	}

	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
