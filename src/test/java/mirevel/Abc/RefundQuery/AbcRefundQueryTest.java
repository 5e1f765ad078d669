/*
 * Drives AbcRefundQuery's refund and query entry points through the static Etf context. Each
 * helper writes the input keys and calls the entry point, and each test then checks the returned
 * string and the keys left in Etf. Etf is one static map shared by all tests, so a key set by one
 * test stays visible to later ones unless it is overwritten.
 */
package mirevel.Abc.RefundQuery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import mirevel.engine.context.Etf;

public class AbcRefundQueryTest {
	/**
	 * NewOrderNo is built by prefixing RF, so ON200001 gives RFON200001.
	 */
	private static String refund(String aOrderNo, String aTrxAmount) {
		Etf.setChildValue("OrderNo", aOrderNo);
		Etf.setChildValue("NewOrderNo", "RF" + aOrderNo);
		Etf.setChildValue("TrxAmount", aTrxAmount);
		return AbcRefundQuery.ABCREFUND();
	}

	private static String query(String aOrderNo, String aQueryType) {
		// Item keys are cleared first so that values left by an earlier detail query cannot reach
		// summaryQuerySetsNoItemKeys.
		for (String tKey : new String[] {"ProductID", "ProductName", "UnitPrice", "Qty"}) Etf.setChildValue(tKey, null);
		Etf.setChildValue("OrderNo", aOrderNo);
		Etf.setChildValue("QueryType", aQueryType);
		return AbcRefundQuery.ABCQUERY();
	}

	@Test
	public void refundWritesEchoedAndPlatformFields() {
		// The order was paid 150.00 with 30.00 already refunded, which leaves exactly 120.00 to
		// refund.
		assertEquals("0", refund("ON200001", "120.00"));
		assertEquals("Refund", Etf.getChildValue("TrxType"));
		assertEquals("ON200001", Etf.getChildValue("OrderNo"));
		assertEquals("RFON200001", Etf.getChildValue("NewOrderNo"));
		// The expected 120.0 is how a Java double prints.
		assertEquals("120.0", Etf.getChildValue("TrxAmount"));
		for (String tKey : new String[] {"BatchNo", "VoucherNo", "HostDate", "HostTime", "iRspRef"}) assertNotNull(tKey, Etf.getChildValue(tKey));
	}

	@Test
	public void refundAboveWhatIsLeftFails() {
		// One cent over the 120.00 left must fail with code 1101.
		assertEquals("-1", refund("ON200001", "120.01"));
		assertEquals("1101", Etf.getChildValue("ReturnCode"));
		assertNotNull(Etf.getChildValue("ErrorMessage"));
	}

	@Test
	public void detailQueryWritesOrderAndLastItem() {
		assertEquals("0", query("ON200001", "1"));
		assertEquals("150.00", Etf.getChildValue("PayAmount"));
		assertEquals("30.00", Etf.getChildValue("RefundAmount"));
		assertEquals("P002", Etf.getChildValue("ProductID"));
		assertEquals("Notebook", Etf.getChildValue("ProductName"));
		assertEquals("25.00", Etf.getChildValue("UnitPrice"));
		assertEquals("4", Etf.getChildValue("Qty"));
	}

	@Test
	public void summaryQuerySetsNoItemKeys() {
		// QueryType 0 returns no items, so the keys that query() cleared stay null.
		assertEquals("0", query("ON200001", "0"));
		assertEquals("ON200001", Etf.getChildValue("OrderNo"));
		assertNull(Etf.getChildValue("ProductID"));
		assertNull(Etf.getChildValue("Qty"));
	}

	@Test
	public void unknownOrderFails() {
		// An order number that is not in the order book gives code 2201.
		assertEquals("-1", query("ON999999", "1"));
		assertEquals("2201", Etf.getChildValue("ReturnCode"));
		assertNotNull(Etf.getChildValue("ErrorMessage"));
	}
}
