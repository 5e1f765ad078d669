/* Stand-in for the TrustPay client's request base and the platform behind postRequest():
 * answers from the order book, the XML file named by the system property trustpay.orders. */
package com.hitrust.trustpay.client.b2c;

import com.hitrust.trustpay.client.TrxResponse;
import com.hitrust.trustpay.client.XMLDocument;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public abstract class TrxRequest {
	protected String iOrderNo;

	public void setOrderNo(String aOrderNo) {
		iOrderNo = aOrderNo;
	}

	public TrxResponse postRequest() {
		try {
			String tBook = new String(Files.readAllBytes(Paths.get(System.getProperty("trustpay.orders", "stubs/orders.xml"))), StandardCharsets.UTF_8);
			for (XMLDocument tOrder : new XMLDocument(tBook).getDocuments("Order")) {
				if (tOrder.getValue("OrderNo").equals(iOrderNo)) return new TrxResponse(answer(tOrder));
			}
			return new TrxResponse(failure("2201", "Order " + iOrderNo + " not found"));
		} catch (Exception e) {
			return new TrxResponse(failure("9001", "Order book not read: " + e));
		}
	}

	/** The answer's XML to this request on an order of the book. */
	protected abstract String answer(XMLDocument aOrder);

	protected static String tag(String aTag, Object aValue) {
		return "<" + aTag + ">" + aValue + "</" + aTag + ">";
	}

	protected static String failure(String aReturnCode, String aErrorMessage) {
		return tag("ReturnCode", aReturnCode) + tag("ErrorMessage", aErrorMessage);
	}
}
