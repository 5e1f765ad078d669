/* Stand-in for the TrustPay client's OrderItem: one item of an order. */
package com.hitrust.trustpay.client.b2c;

import com.hitrust.trustpay.client.XMLDocument;

public class OrderItem {
	private XMLDocument iItem;

	public OrderItem(XMLDocument aItem) {
		iItem = aItem;
	}

	public String getProductID() {
		return iItem.getValue("ProductID");
	}

	public String getProductName() {
		return iItem.getValue("ProductName");
	}

	public String getUnitPrice() {
		return iItem.getValue("UnitPrice");
	}

	public String getQty() {
		return iItem.getValue("Qty");
	}
}
