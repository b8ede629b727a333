package com.hz.aoe.net.Request;

/**
 * Asks a slide code for a key.
 */
public class RollRandomRequest extends BaseRequest {
    /**
     * Sent as "Key", and a null key is left out.
     */
    private String Key;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        Key = key;
    }
}
