/* Stand-in for the TrustPay client's QueryOrderRequest: the order, with its items on a detail query. */
package com.hitrust.trustpay.client.b2c;

import com.hitrust.trustpay.client.XMLDocument;

public class QueryOrderRequest extends TrxRequest {
	private boolean iDetailQuery;

	public void enableDetailQuery(boolean aDetailQuery) {
		iDetailQuery = aDetailQuery;
	}

	protected String answer(XMLDocument aOrder) {
		String tOrder = aOrder.toString();
		if (!iDetailQuery) tOrder = tOrder.replaceAll("(?s)<OrderItems>.*</OrderItems>", "");
		return tag("ReturnCode", "0000") + tag("Order", tOrder);
	}
}
