// Stand-in for the ad service's SDK (no ad service is here): the banner size the app asks for.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
