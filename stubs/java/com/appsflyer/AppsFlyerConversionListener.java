// Stand-in for AppsFlyer (an attribution service, not rebuilt): the conversion listener type that
// AppsFlyerLib.init takes. The stand-in never calls it.
package com.appsflyer;

public interface AppsFlyerConversionListener {
}
