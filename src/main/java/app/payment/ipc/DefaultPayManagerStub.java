/*
 * A BaseRequest subclass whose only constructor passes null for all three base arguments.
 */
package app.payment.ipc;

import app.payment.service.BaseRequest;

public class DefaultPayManagerStub extends BaseRequest{

	protected DefaultPayManagerStub() {
		super(null, null, null);
	}

}
