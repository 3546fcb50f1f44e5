// Stand-in for the CloudTech SDK (not rebuilt): only the members the code calls.
package com.cloudtech.ads.core;

public class CTService {
}
