// Stand-in for the vcyber afinal wrapper's BaseClass (not served by any registry): a result that
// fills itself from the answer's body.
package com.vcyber.afinal;

public abstract class BaseClass {
	public abstract Object getMsg();

	public abstract void parser(String body);
}
