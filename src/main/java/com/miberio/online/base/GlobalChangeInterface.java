/*
 * Declares one callback that receives a GlobalBean when global data changes.
 */
package com.miberio.online.base;

import com.miberio.online.beans.GlobalBean;

public interface GlobalChangeInterface {
    void globalDataChange(GlobalBean globalBean);
}
