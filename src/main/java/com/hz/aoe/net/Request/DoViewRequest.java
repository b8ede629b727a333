/*
 * Int fields are always sent, so Id and Num go as "0" when they are not set. SerialNumber is left
 * out while it is null.
 */
package com.hz.aoe.net.Request;

/**
 * Reports one viewed ad.
 */
public class DoViewRequest extends BaseRequest {
    private String SerialNumber;
    private int Id;
    private int Num;

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setNum(int num) {
        Num = num;
    }
}
