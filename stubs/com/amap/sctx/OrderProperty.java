// Stand-in for the shared-route SDK's order: its type and id.
package com.amap.sctx;

public class OrderProperty {

    private final int mOrderType;

    public final String orderId;

    public OrderProperty(int orderType, String orderId) {
        mOrderType = orderType;
        this.orderId = orderId;
    }

    public int getOrderType() {
        return mOrderType;
    }
}
