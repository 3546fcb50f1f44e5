/*
 * Checked error for stored data whose checksum does not match.
 */
package com.cydero.coherentstorage;

public class ChecksumMismatchException extends Exception {}
