/*
 * Marker interface with no members, implemented by Tun2SocksService.
 */
package com.prilelor.uvnative.services.vpn.service

interface Tun2SocksControl {
}
