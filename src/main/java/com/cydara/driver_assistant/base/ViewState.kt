/*
 * Marker type for the state a view model publishes for rendering.
 */
package com.cydara.driver_assistant.base

interface ViewState
