/* Stand-in for the TrustPay client's XMLDocument: reads elements out of an XML text. */
package com.hitrust.trustpay.client;

import java.util.ArrayList;

public class XMLDocument {
	private String iXML;

	public XMLDocument(String aXML) {
		iXML = aXML == null ? "" : aXML;
	}

	/** The text inside the first element with this tag, or null. */
	public String getValue(String aTag) {
		int tStart = iXML.indexOf("<" + aTag + ">");
		int tEnd = iXML.indexOf("</" + aTag + ">", tStart);
		return tStart < 0 || tEnd < 0 ? null : iXML.substring(tStart + aTag.length() + 2, tEnd).trim();
	}

	/** One document for each element with this tag. */
	public ArrayList<XMLDocument> getDocuments(String aTag) {
		ArrayList<XMLDocument> tDocuments = new ArrayList<XMLDocument>();
		String tRest = iXML;
		for (String tValue; (tValue = new XMLDocument(tRest).getValue(aTag)) != null; ) {
			tDocuments.add(new XMLDocument(tValue));
			tRest = tRest.substring(tRest.indexOf("</" + aTag + ">") + aTag.length() + 3);
		}
		return tDocuments;
	}

	public String toString() {
		return iXML;
	}
}
