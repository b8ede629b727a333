package com.hz.aoe.bean;

/**
 * A preset pay amount.
 */
public class PresetPayBean {
}
