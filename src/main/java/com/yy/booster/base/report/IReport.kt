/*
 * Marker interface with no members for the reporter kept in BaseContext.reporter.
 */
package com.yy.booster.base.report

interface IReport
