package com.google.android.gms.ads.rewarded;

// Stand-in for the ads SDK's RewardItem: the reward of a rewarded format.
public class RewardItem {
}
