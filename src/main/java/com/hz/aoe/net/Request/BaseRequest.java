package com.hz.aoe.net.Request;

/**
 * Base of every request. Encrypt.MapEncrypt sends its fields (and those of subclasses) by name.
 */
public class BaseRequest {
}
