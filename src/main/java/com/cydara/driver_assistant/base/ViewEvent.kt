/*
 * Marker type for one-off events a view model sends its view.
 */
package com.cydara.driver_assistant.base

interface ViewEvent
