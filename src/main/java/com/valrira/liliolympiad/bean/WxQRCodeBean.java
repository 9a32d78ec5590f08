/*
 * Holds one code_url string, exposed read-only through getCode_url.
 */
package com.valrira.liliolympiad.bean;

public class WxQRCodeBean {
    private String code_url;

    public String getCode_url() {
        return code_url;
    }
}
