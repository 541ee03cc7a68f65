package com.prilelor.uvnative.services.vpn.service

/**
 * Holds the plugin binary's child process. [process] is the running one, null when none runs; the
 * service destroys it on stop.
 */
class ProcessService {
    var process: Process? = null
}
