/*
 * Empty config type that InternalPlugin takes as its type parameter.
 */
package com.yy.booster.base.plugin

import com.yy.booster.base.config.IConfig

class InternalConfig : IConfig
