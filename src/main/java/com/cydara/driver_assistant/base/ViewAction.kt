/*
 * Marker type for user actions a view posts to its view model.
 */
package com.cydara.driver_assistant.base

interface ViewAction
