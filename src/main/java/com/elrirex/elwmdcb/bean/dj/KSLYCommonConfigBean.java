package com.elrirex.elwmdcb.bean.dj;

import java.io.Serializable;

/**
 * One item of the server's common config, such as vip_service_phone and its value.
 */
public class KSLYCommonConfigBean implements Serializable {
    public String configKey;
    public String configValue;
}
