// Stand-in for the video ad service's listener, which is not rebuilt here: nothing calls its methods.
package com.unity3d.ads.android;

public interface IUnityAdsListener {
}
