/*
 * Loads an image; failing is a ConvertException.
 */
package com.welrenex;

public interface ImageSource {
  Object load() throws ConvertException;
}
