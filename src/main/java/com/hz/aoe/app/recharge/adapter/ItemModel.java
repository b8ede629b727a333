package com.hz.aoe.app.recharge.adapter;

/**
 * A cell of the preset amount grid, and the event it posts over EventBus: a preset amount, or
 * (type 1003) the amount typed in the last cell.
 */
public class ItemModel {

    public int type;
    public String data;
    /**
     * RechargeActivity changes this in place. There is no equals override, so list lookups match
     * the same instance only.
     */
    public boolean isSelected;

    public ItemModel(int type, String data, boolean isSelected) {
        this.type = type;
        this.data = data;
        this.isSelected = isSelected;
    }
}
