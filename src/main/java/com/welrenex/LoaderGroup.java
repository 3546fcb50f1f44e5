/*
 * A group of concurrent loaders, finished together by ValuesFinisher.
 */
package com.welrenex;

public class LoaderGroup {
}
