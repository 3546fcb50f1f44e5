// Stand-in for the Presage (Ogury) SDK (not rebuilt): only the members the code calls.
package io.presage.common.network.models;

public class RewardItem {
}
