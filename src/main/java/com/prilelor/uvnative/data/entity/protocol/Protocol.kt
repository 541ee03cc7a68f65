/*
 * Models a protocol choice with display text, a premium lock, and coming-soon and selection flags;
 * withIsCheck changes only the selection.
 */
package com.prilelor.uvnative.data.entity.protocol

data class Protocol(
    val name: String,
    val value: String,
    val description: String,
    val needPremium: Boolean,
    val isCheck: Boolean,
    val isComingSoon:Boolean
){
    companion object {
        /**
         * Builds a new instance and leaves the passed protocol unchanged.
         */
        fun withIsCheck(protocol: Protocol, isCheck: Boolean): Protocol {
            return Protocol(
                name = protocol.name,
                value = protocol.value,
                description = protocol.description,
                needPremium = protocol.needPremium,
                isCheck = isCheck,
                isComingSoon = protocol.isComingSoon,
            )
        }
    }
}
