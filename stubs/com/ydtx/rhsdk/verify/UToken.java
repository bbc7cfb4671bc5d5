/*
 * Stand-in for the login/aggregation SDK's auth token; nothing reads it.
 */
package com.ydtx.rhsdk.verify;

public class UToken {
}
