/*
 * Declares an empty class named ZipUtil with no members.
 */
package com.prilelor.uvnative.services.vpn.util

class ZipUtil
