/*
 * Holds one order id string, exposed read-only through getOrderid.
 */
package com.valrira.liliolympiad.bean;

public class RechargeOrderData {
    private String orderid;

    public String getOrderid() {
        return orderid;
    }
}
