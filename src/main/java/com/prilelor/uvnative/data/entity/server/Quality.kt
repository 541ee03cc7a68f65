package com.prilelor.uvnative.data.entity.server

/**
 * value is the number of quality bars shown, out of Quality.entries.size; HIGH fills them all.
 */
enum class Quality(val value: Int) {
    HIGH(3),
    MEDIUM(2),
    LOW(1);

    val level: Int
        get() = value
}
