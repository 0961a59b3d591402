/*
 * Static helpers producing random version 4 UUID strings in lowercase, uppercase or hyphen-free
 * form, plus a batch generator built on the lowercase form.
 */
package com.elrirex.elwmdcb.network;

import java.util.UUID;

public class UUIDGenerator {

    /**
     * 生成标准UUID（小写）
     */
    public static String generateUUID() {
        return UUID.randomUUID().toString().toLowerCase();
    }

    /**
     * 生成大写UUID
     */
    public static String generateUUIDUpperCase() {
        return UUID.randomUUID().toString().toUpperCase();
    }

    /**
     * 生成无连字符的UUID（类似这样：f47ac10b58cc4372a5670e02b2c3d479）
     */
    public static String generateUUIDWithoutHyphens() {
        // Removing the four hyphens from the 36-character form leaves 32 hex characters.
        return UUID.randomUUID().toString().toLowerCase().replace("-", "");
    }

    /**
     * 批量生成UUID
     * @param count 要生成的UUID数量
     */
    public static String[] generateUUIDs(int count) {
        // Zero returns an empty array, and a negative count, which would make new String[count]
        // throw, returns one too.
        if (count <= 0) return new String[0];

        String[] uuids = new String[count];
        for (int i = 0; i < count; i++) {
            // Each entry is drawn independently; duplicates are not checked.
            uuids[i] = generateUUID();
        }
        return uuids;
    }
}
