/*
 * Declares an empty final class in the adapter package, with no fields or methods.
 */
package com.galririo.hszgz.myApp.adapter;

public final class BannerBeanRy$$ExternalSyntheticBackport0 {
}
