// Stand-in for the ad service's SDK (no ad service is here): what an ad listener is handed back.
package com.facebook.ads;

public interface Ad {
}
