/*
 * Defines a configuration class with a nested Builder; canRun starts false and name starts empty.
 */
package com.yy.booster.config

class PluginConfig {
    class Builder {
        private var name: String = ""
        private var canRun: Boolean = false
    }
}
