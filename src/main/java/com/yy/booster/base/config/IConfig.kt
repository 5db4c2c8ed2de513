/*
 * Marker interface with no members that bounds BasePlugin's config type.
 */
package com.yy.booster.base.config

interface IConfig
