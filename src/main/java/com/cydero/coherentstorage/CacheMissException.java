/*
 * Unchecked error for a key absent from the in-memory cache.
 */
package com.cydero.coherentstorage;

public class CacheMissException extends RuntimeException {}
