/*
 * Limits event parameters to four typed cases: string, int, double and boolean. On every case,
 * anyValue returns the wrapped value as Any, so StringValue("de") yields "de".
 */
package io.soltarel.analytics.events

/** Параметр аналитического события. */
sealed interface SyraniaParamValue {
    val anyValue: Any

    data class StringValue(val value: String) : SyraniaParamValue {
        override val anyValue: Any get() = value
    }

    data class IntValue(val value: Int) : SyraniaParamValue {
        override val anyValue: Any get() = value
    }

    data class DoubleValue(val value: Double) : SyraniaParamValue {
        override val anyValue: Any get() = value
    }

    data class BoolValue(val value: Boolean) : SyraniaParamValue {
        override val anyValue: Any get() = value
    }
}
