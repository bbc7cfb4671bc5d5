/*
 * Stand-in for the login/aggregation SDK's real-name result; nothing reads it.
 */
package com.ydtx.rhsdk.verify;

public class URealNameInfo {
}
