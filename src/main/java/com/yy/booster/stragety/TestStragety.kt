/*
 * Declares a class whose test method takes no arguments and returns Unit.
 */
package com.yy.booster.stragety

class TestStragety {
    fun test() {
    }
}
