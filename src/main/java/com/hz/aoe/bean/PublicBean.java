package com.hz.aoe.bean;

/**
 * Base of the reply beans that carry the member's data.
 */
public class PublicBean {
}
