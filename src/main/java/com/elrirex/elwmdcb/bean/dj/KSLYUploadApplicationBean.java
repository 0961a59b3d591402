/*
 * Serializable pair of an app's display name and package name, both public.
 */
package com.elrirex.elwmdcb.bean.dj;

import java.io.Serializable;

public class KSLYUploadApplicationBean implements Serializable {
    public String appName;
    public String packageName;
}
