/*
 * Masks an email, keeping only its first character and the domain's last dot-suffix.
 */
package com.prilelor.uvnative.util

fun maskEmail(email: String): String {
    val t = email.trim()
    if (t.isEmpty()) return ""
    // Takes a whole code point so a surrogate pair is never split.
    var c = String(Character.toChars(t.codePointAt(0)))
    val atIdx = t.indexOf('@')
    if (atIdx < 0) {
        return "$c***"
    }
    // An address starting with '@' shows no leading character
    if (atIdx <= 0) c = ""
    val afterAt = t.substring(atIdx + 1)
    val dot = afterAt.lastIndexOf('.')
    val ext = if (dot >= 0) afterAt.substring(dot) else ""
    return "$c***@***$ext"
}
