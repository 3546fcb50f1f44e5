/*
 * Immutable, Serializable snapshot of one ad's waterfall placement and timing, together with its
 * AdFormat2. The errorCount string is passed up to BaseAdInfo.
 */
package com.welrenex;

import java.io.Serializable;

public class PersistedAdInfo extends BaseAdInfo implements Serializable {
	public int getPosition() {
		return position;
	}

	public String getNetworkName() {
		return networkName;
	}

	public int getPriority() {
		return priority;
	}

	public int getWaterfallIndex() {
		return waterfallIndex;
	}

	public int getFloor() {
		return floor;
	}

	public String getAdUnitId() {
		return adUnitId;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public AdFormat2 getAdModuleInfo() {
		return adModuleInfo;
	}

	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable. Removing fields or
	 * changing their types would break reading that old data.
	 */
	public static final long serialVersionUID = 8188010184547701963L;
	public final int position;
	public final String adUnitId;
	public final long timestamp;

	public final int waterfallIndex;
	public final int floor;

	public final String networkName;

	/**
	 * Serialization succeeds only if the AdFormat2 held here is itself serializable at runtime.
	 */
	public final AdFormat2 adModuleInfo;
	public final int priority;

	/**
	 * The parameter order differs from the field order, so check argument positions at call sites.
	 * errorCount is a String, not a number.
	 */
	public PersistedAdInfo(AdFormat2 adModuleInfo, int priority, long timestamp, int floor, int position,
			int waterfallIndex, String networkName, String adUnitId, String errorCount) {
		super(errorCount);
		this.adUnitId = adUnitId;
		this.waterfallIndex = waterfallIndex;
		this.networkName = networkName;
		this.floor = floor;
		this.adModuleInfo = adModuleInfo;
		this.timestamp = timestamp;
		this.position = position;
		this.priority = priority;
	}
}
