/*
 * Defines an invoice that carries no data, so all instances are interchangeable: equality goes by
 * type and the text form never changes.
 */
package com.prilelor.uvnative.data.entity.payment

class Invoice {
    // All invoices compare equal; none carries any data.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Invoice
    }

    /**
     * Every instance yields the class hash, which keeps hashing in line with equals.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    /**
     * Always the same text, with every listed field shown as null.
     */
    override fun toString(): String =
        "Invoice(id=null, createdAt=null, subscriptionId=null, transactionId=null, discountCode=null, payableAmount=null, totalAmount=null)"
}
