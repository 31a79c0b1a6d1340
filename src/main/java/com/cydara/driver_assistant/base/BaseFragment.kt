/*
 * Holds the shared key for nested fragment arguments.
 */
package com.cydara.driver_assistant.base

const val BUNDLE_ARGS = "bundleArgs"
