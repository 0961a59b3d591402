/*
 * Generic reply envelope: a numeric code, a message and a data payload whose type each endpoint
 * fixes.
 */
package com.elrirex.elwmdcb.bean.dj;

public class KSLYResponseBase<T> implements KSLYNoProguard {

    public int code;
    public T data;
    public String msg;

    @Override
    public String toString() {
        return "Response{" +
                "Code=" + code +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }
}
