package com.hz.aoe.net.Request;

/**
 * Reports one viewed ad.
 */
public class DoViewRequest extends BaseRequest {
    private String SerialNumber;
    private int Id;
    private int Num;

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int num) {
        Num = num;
    }
}
