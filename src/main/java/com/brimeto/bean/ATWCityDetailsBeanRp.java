package com.brimeto.bean;

/**
 * Answer of a web service; its fields are the ones its callers read.
 */
public class ATWCityDetailsBeanRp {
}
