/*
 * Access and refresh tokens carried in a login reply.
 */
package com.cydara.driver_assistant.api;

public class AuthTokens {
    Token access;
    Token refresh;
}
