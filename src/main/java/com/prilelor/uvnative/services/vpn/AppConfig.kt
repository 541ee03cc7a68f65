package com.prilelor.uvnative.services.vpn

object AppConfig {

    /**
     * IPv4 ranges that stay off the tunnel when the LAN is bypassed: loopback, link-local,
     * the private networks, carrier-grade NAT, multicast and the reserved block.
     */
    private val lanRanges = listOf(
        "0.0.0.0/8", "10.0.0.0/8", "100.64.0.0/10", "127.0.0.0/8", "169.254.0.0/16",
        "172.16.0.0/12", "192.168.0.0/16", "224.0.0.0/4", "240.0.0.0/4",
    )

    /**
     * The routes that cover every IPv4 address outside [lanRanges], each "address/prefix": the
     * smallest set of CIDR blocks left after cutting those ranges out of 0.0.0.0/0.
     */
    val lanBypassRoutes: List<String> by lazy {
        val excluded = lanRanges.map { cidr ->
            val (addr, prefix) = cidr.split('/')
            val start = addr.split('.').fold(0L) { acc, part -> (acc shl 8) or part.toLong() }
            start to start + (1L shl (32 - prefix.toInt())) - 1
        }.sortedBy { it.first }

        val routes = ArrayList<String>()
        var next = 0L
        for ((start, end) in excluded + Pair(1L shl 32, 1L shl 32)) {
            // Cover [next, start) with the largest aligned blocks that fit.
            while (next < start) {
                var size = if (next == 0L) 1L shl 32 else next and -next
                while (next + size > start) size = size shr 1
                val prefix = 32 - java.lang.Long.numberOfTrailingZeros(size)
                routes += "${(next shr 24) and 255}.${(next shr 16) and 255}.${(next shr 8) and 255}.${next and 255}/$prefix"
                next += size
            }
            next = maxOf(next, end + 1)
        }
        routes
    }
}
