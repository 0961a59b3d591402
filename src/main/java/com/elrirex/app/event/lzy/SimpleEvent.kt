/*
 * An integer event sent over the bus; MainActivity posts the value 2.
 */
package com.elrirex.app.event.lzy

data class SimpleEvent(val simple: Int)
