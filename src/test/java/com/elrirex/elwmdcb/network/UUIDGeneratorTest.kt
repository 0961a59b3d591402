/*
 * Checks each UUID generator's output against a regex for its format, and that generateUUIDs gives
 * distinct values for a positive count and an empty list for zero or a negative count.
 */
package com.elrirex.elwmdcb.network

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class UUIDGeneratorTest {
    @Test
    fun theFourGenerators() {
        assertTrue(UUIDGenerator.generateUUID().matches(Regex("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}")))
        assertTrue(UUIDGenerator.generateUUIDUpperCase().matches(Regex("[0-9A-F]{8}(-[0-9A-F]{4}){3}-[0-9A-F]{12}")))
        assertTrue(UUIDGenerator.generateUUIDWithoutHyphens().matches(Regex("[0-9a-f]{32}")))
        val three = UUIDGenerator.generateUUIDs(3)
        assertEquals(3, three.toSet().size)
        assertEquals(0, UUIDGenerator.generateUUIDs(0).size)
        assertEquals(0, UUIDGenerator.generateUUIDs(-2).size)
    }
}
