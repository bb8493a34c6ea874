// Stand-in for Mojang's LogUtils: a logger named after the caller.
package com.mojang.logging

import org.slf4j.LoggerFactory

object LogUtils {
    fun getLogger() = LoggerFactory.getLogger(Throwable().stackTrace[1].className)
}
