package com.google.android.gms.ads.initialization;

// Stand-in for the ads SDK's InitializationStatus: the stand-in has no adapters to report.
public class InitializationStatus {
}
