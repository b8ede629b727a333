package com.hz.aoe.net.Request;

/**
 * Account summary of one wallet type.
 */
public class AccountIndexRequest extends BaseRequest {
    /**
     * Always sent as "Type", and as 0 when unset.
     */
    private int Type;

    public void setType(int type) {
        Type = type;
    }
}
