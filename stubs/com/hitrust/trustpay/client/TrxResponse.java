/* Stand-in for the TrustPay client's TrxResponse: the platform's answer as XML. */
package com.hitrust.trustpay.client;

public class TrxResponse extends XMLDocument {
	public TrxResponse(String aXML) {
		super(aXML);
	}

	public String getReturnCode() {
		return getValue("ReturnCode");
	}

	public String getErrorMessage() {
		return getValue("ErrorMessage");
	}

	public boolean isSuccess() {
		return "0000".equals(getReturnCode());
	}
}
