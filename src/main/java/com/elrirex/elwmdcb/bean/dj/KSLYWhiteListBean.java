package com.elrirex.elwmdcb.bean.dj;

import java.io.Serializable;

/**
 * The data of a server answer; the app reads none of its fields.
 */
public class KSLYWhiteListBean implements Serializable {
}
