/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.miberio.online.beans.body;

public class DataBean {
}
