/* Stand-in for the TrustPay client's Order: an order of the platform's answer and its items. */
package com.hitrust.trustpay.client.b2c;

import com.hitrust.trustpay.client.XMLDocument;

import java.util.ArrayList;

public class Order {
	private ArrayList<OrderItem> iOrderItems = new ArrayList<OrderItem>();

	public Order(XMLDocument aOrder) {
		for (XMLDocument tItem : aOrder.getDocuments("OrderItem")) iOrderItems.add(new OrderItem(tItem));
	}

	public ArrayList<OrderItem> getOrderItems() {
		return iOrderItems;
	}
}
