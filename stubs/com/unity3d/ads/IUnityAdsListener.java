// Stand-in for the Unity Ads SDK (not rebuilt): only the members the code calls.
package com.unity3d.ads;

public interface IUnityAdsListener {
}
