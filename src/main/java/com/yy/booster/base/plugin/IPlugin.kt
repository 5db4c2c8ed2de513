/*
 * Life-cycle calls a plugin receives: init, start, stop and destroy.
 */
package com.yy.booster.base.plugin

interface IPlugin {
    fun init()
    fun start()
    fun stop()
    fun destroy()
}
