// Stand-in for the store billing SDK's goods: an item by its SKU, told when it is bought.
package com.doodlemobile.gamecenter.billing;

public abstract class Goods {
    public final String sku;

    public Goods(String sku) {
        this.sku = sku;
    }

    public abstract void onPurchaseSuccess();
}
