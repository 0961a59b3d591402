/*
 * Empty marker interface; implementing classes gain only this type tag.
 */
package com.elrirex.elwmdcb.bean.dj;

public interface KSLYNoProguard {
}
