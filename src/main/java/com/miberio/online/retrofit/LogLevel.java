/*
 * Two constants choosing full or no display of request data.
 */
package com.miberio.online.retrofit;

/**
 * 描述: 请求过程数据信息显示控制
 */

public enum LogLevel {
    FULL,
    NONE;
}
