/*
 * Callback that supplies an Executor each time load() is called.
 */
package com.yy.booster.base

import java.util.concurrent.Executor

interface LoadBasicExecutorListener {
    fun load(): Executor
}
