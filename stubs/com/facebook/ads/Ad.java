// A plain stand-in for the ad SDK (com.facebook.ads): no ad service is reached.
package com.facebook.ads;

public interface Ad {
}
