/*
 * Holds a numeric error code and its message text.
 */
package com.cydara.driver_assistant.api;

public class Error {
    Integer code;
    String message;
}
