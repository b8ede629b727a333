package com.hz.aoe.net.Request;

/**
 * Changes the member's data.
 */
public class ModifyMemberRequest extends BaseRequest {
}
