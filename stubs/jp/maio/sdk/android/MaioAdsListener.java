// Stand-in for the Maio SDK (not rebuilt): only the members the code calls.
package jp.maio.sdk.android;

public class MaioAdsListener {
}
