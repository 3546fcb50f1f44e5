// Stand-in for the Unity Ads SDK (not rebuilt): only the members the code calls.
package com.unity3d.services.banners;

public class BannerView {

    public interface IListener {
    }
}
