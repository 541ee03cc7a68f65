package com.prilelor.uvnative.data.entity.ownconfig

/**
 * The protocol of an own config, read off the share link's scheme.
 */
enum class OwnConfigType {
    VLESS,
    VMESS,
    TROJAN,
    CUSTOM
}
