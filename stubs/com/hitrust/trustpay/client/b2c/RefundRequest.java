/* Stand-in for the TrustPay client's RefundRequest: refunds at most what was paid and not yet refunded. */
package com.hitrust.trustpay.client.b2c;

import com.hitrust.trustpay.client.XMLDocument;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RefundRequest extends TrxRequest {
	private String iNewOrderNo;
	private double iTrxAmount;

	public void setNewOrderNo(String aNewOrderNo) {
		iNewOrderNo = aNewOrderNo;
	}

	public void setTrxAmount(double aTrxAmount) {
		iTrxAmount = aTrxAmount;
	}

	protected String answer(XMLDocument aOrder) {
		BigDecimal tLeft = new BigDecimal(aOrder.getValue("PayAmount")).subtract(new BigDecimal(aOrder.getValue("RefundAmount")));
		if (iTrxAmount <= 0 || BigDecimal.valueOf(iTrxAmount).compareTo(tLeft) > 0) {
			return failure("1101", "TrxAmount " + iTrxAmount + " must be above 0 and at most " + tLeft + " left to refund");
		}
		Date tNow = new Date();
		return tag("ReturnCode", "0000") + tag("TrxType", "Refund") + tag("OrderNo", iOrderNo)
			+ tag("NewOrderNo", iNewOrderNo) + tag("TrxAmount", iTrxAmount)
			+ tag("BatchNo", new SimpleDateFormat("yyyyMMdd").format(tNow))
			+ tag("VoucherNo", new SimpleDateFormat("HHmmssSSS").format(tNow))
			+ tag("HostDate", new SimpleDateFormat("yyyy/MM/dd").format(tNow))
			+ tag("HostTime", new SimpleDateFormat("HH:mm:ss").format(tNow))
			+ tag("iRspRef", iNewOrderNo + tNow.getTime());
	}
}
