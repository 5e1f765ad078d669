/*
 * Two static methods connect a shared named-value context to the trustpay B2C client: each reads
 * its inputs by name through Etf.getChildValue, builds and posts one request, and writes the
 * response fields back by name through Etf.setChildValue. ABCREFUND refunds an order under a new
 * order number, and ABCQUERY looks an order up, with line items when detail is asked for. Both
 * return "0" when the response reports success and "-1" otherwise. Neither depends on the other
 * having run first.
 */
package mirevel.Abc.RefundQuery;

import com.hitrust.trustpay.client.TrxResponse;
import com.hitrust.trustpay.client.XMLDocument;
import com.hitrust.trustpay.client.b2c.Order;
import com.hitrust.trustpay.client.b2c.OrderItem;
import com.hitrust.trustpay.client.b2c.QueryOrderRequest;
import com.hitrust.trustpay.client.b2c.RefundRequest;

import java.util.ArrayList;

import org.junit.Test;

import mirevel.engine.context.Etf;

public class AbcRefundQuery {
	/**
	 * Reads OrderNo, NewOrderNo and TrxAmount from the context; the refund amount is sent as a
	 * double.
	 */
	@Test
	public static String ABCREFUND() {
		
		String tOrderNo = Etf.getChildValue("OrderNo");
		String tNewOrderNo = Etf.getChildValue("NewOrderNo");
		
		String tTrxAmountStr = Etf.getChildValue("TrxAmount");
		// The text is parsed as a decimal, so "12.50" becomes 12.5; non-numeric text makes
		// parseDouble throw NumberFormatException before any request is sent.
		double tTrxAmount = Double.parseDouble(tTrxAmountStr);
		
		System.out.println(tTrxAmount);
		
		TrxResponse tResponse = null;
		RefundRequest tRequest = new RefundRequest();
		tRequest.setOrderNo(tOrderNo);
		tRequest.setNewOrderNo(tNewOrderNo);
		tRequest.setTrxAmount(tTrxAmount);

		// 发送交易请求，并取得交易响应
		tResponse = tRequest.postRequest();

		// 处理交易结果
		// 根据交易返回码确定交易是否成功
		if(tResponse.isSuccess()) {
			// 交易码
			String TrxType = tResponse.getValue("TrxType");
			// 订单号
			String OrderNo = tResponse.getValue("OrderNo");
			// 新订单号
			String NewOrderNo = tResponse.getValue("NewOrderNo");
			// 交易金额
			String TrxAmount = tResponse.getValue("TrxAmount");
			// 批次号
			String BatchNo = tResponse.getValue("BatchNo");
			// 凭证号
			String VoucherNo = tResponse.getValue("VoucherNo");
			// 主机日期
			String HostDate = tResponse.getValue("HostDate");
			// 主机时间
			String HostTime = tResponse.getValue("HostTime");
			// 退款交易参考号
			String iRspRef = tResponse.getValue("iRspRef");

			System.out.println(TrxType);
			System.out.println(OrderNo);
			System.out.println(NewOrderNo);
			System.out.println(TrxAmount);
			System.out.println(BatchNo);
			System.out.println(VoucherNo);
			System.out.println(HostDate);
			System.out.println(HostTime);
			System.out.println(iRspRef);
			
			// These writes replace the OrderNo, NewOrderNo and TrxAmount inputs read above with
			// the server's values, so afterwards TrxAmount holds the returned text rather than the
			// parsed number.
			Etf.setChildValue("TrxType",TrxType);
			Etf.setChildValue("OrderNo",OrderNo);
			Etf.setChildValue("NewOrderNo",NewOrderNo);
			Etf.setChildValue("TrxAmount",TrxAmount);
			Etf.setChildValue("BatchNo",BatchNo);
			Etf.setChildValue("VoucherNo",	VoucherNo);
			Etf.setChildValue("HostDate",	HostDate);
			Etf.setChildValue("HostTime",	HostTime);
			Etf.setChildValue("iRspRef",iRspRef);
			return "0";
		}else{
			// 返回码
			String ReturnCode = tResponse.getReturnCode();
			// 错误信息
			String ErrorMessage = tResponse.getErrorMessage();

			System.out.println(ReturnCode);
			System.out.println(ErrorMessage);
			
			// Only these two keys are written on failure, so the refund result keys keep whatever
			// they held before; callers must check the returned code before reading them.
			Etf.setChildValue("ReturnCode", ReturnCode);
			Etf.setChildValue("ErrorMessage",	ErrorMessage);
			
			return "-1";
		}
	}
	
	/**
	 * Reads OrderNo and QueryType, queries the order, and on success copies order fields and line
	 * items into the context.
	 */
	@Test
	public static String ABCQUERY() {
		
		String tOrderNo = Etf.getChildValue("OrderNo");
		String tQueryType = Etf.getChildValue("QueryType");
		boolean tEnableDetailQuery=false;
		// Only the exact string "1" turns detail on; "0", "2" or any other value leaves it false.
		if(tQueryType.equals("1")) tEnableDetailQuery=true;
		//查询请求
	    QueryOrderRequest tRequest= new  QueryOrderRequest();          
        //订单号
        tRequest.setOrderNo(tOrderNo);               
        //是否进行详细查询 :true 表示要详细查询, false 表示不需要详细查询
        tRequest.enableDetailQuery(tEnableDetailQuery);      
        TrxResponse tResponse= tRequest.postRequest();
        if(tResponse.isSuccess()) {
        	//订单
			Order tOrder = new Order(new XMLDocument(tResponse.getValue("Order"))) ;
			//订单号
			String OrderNo = tResponse.getValue("OrderNo");
			//订单金额
			String OrderAmount = tResponse.getValue("OrderAmount");  
			//订单说明
			String OrderDesc = tResponse.getValue("OrderDesc");
			//订单日期
			String OrderDate = tResponse.getValue("OrderDate");
			//订单时间
			String OrderTime = tResponse.getValue("OrderTime");
			//页面返回地址
			String OrderURL = tResponse.getValue("OrderURL");
			//支付金额
			String PayAmount = tResponse.getValue("PayAmount");
			//退款金额
		    String RefundAmount = tResponse.getValue("RefundAmount");
		    //订单状态
		    String OrderStatus = tResponse.getValue("OrderStatus");

			System.out.println(OrderNo);
			System.out.println(OrderAmount);
			System.out.println(OrderDesc);
			System.out.println(OrderDate);
			System.out.println(OrderTime);
			System.out.println(OrderURL);
			System.out.println(PayAmount);
			System.out.println(RefundAmount);
			System.out.println(OrderStatus);
			
			Etf.setChildValue("OrderNo",OrderNo);
			Etf.setChildValue("OrderAmount",OrderAmount);
			Etf.setChildValue("OrderDesc",OrderDesc);
			Etf.setChildValue("OrderDate",OrderDate);
			Etf.setChildValue("OrderTime",OrderTime);
			Etf.setChildValue("OrderURL",OrderURL);
			Etf.setChildValue("PayAmount",PayAmount);
			Etf.setChildValue("RefundAmount",RefundAmount);
			Etf.setChildValue("OrderStatus",OrderStatus);
			
			//订单项
			ArrayList tOrderItems = tOrder.getOrderItems();
			// Every item writes the same four keys, so each pass overwrites the last: with three
			// items only the third item's values remain, and with none these keys are left
			// unchanged.
			for (int i = 0; i < tOrderItems.size(); i++) {	
				//订单项
				OrderItem tOrderItem = (OrderItem)tOrderItems.get(i);
				//产品编号
				String ProductID = tOrderItem.getProductID();
				//产品名称 
				String ProductName = tOrderItem.getProductName();
				//单价
				String UnitPrice = tOrderItem.getUnitPrice();
				//数量
				String Qty = tOrderItem.getQty();
				
				Etf.setChildValue("ProductID",ProductID);
				Etf.setChildValue("ProductName",ProductName);
				Etf.setChildValue("UnitPrice",UnitPrice);
				Etf.setChildValue("Qty",Qty);
			}
			
            return "0";
        }else{		
    		//返回码
    		String ReturnCode = tResponse.getReturnCode();
    		//错误信息
    		String ErrorMessage = tResponse.getErrorMessage();
			
			// Unlike the refund failure path, nothing is printed here; only the return code and
			// message are stored for the caller.
			Etf.setChildValue("ReturnCode", ReturnCode);
			Etf.setChildValue("ErrorMessage",	ErrorMessage);
			return "-1";
        }
		
	}
	
}
