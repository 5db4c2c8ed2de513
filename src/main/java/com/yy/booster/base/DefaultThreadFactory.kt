/*
 * Gives every thread it makes the same fixed name it was built with.
 */
package com.yy.booster.base

import java.util.concurrent.ThreadFactory

class DefaultThreadFactory(private val name: String) : ThreadFactory {
    override fun newThread(r: Runnable): Thread {
        return Thread(r, name)
    }
}
