package com.dralatec.traceback.ads;

import com.mintegral.msdk.out.MTGConfiguration;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;

public final class AdEventBridge3 extends BridgeBase {

	static int seedCounter;
	static int instanceCount = 1;
	private static char[] charTable;
	private static long charKey;

	static {
		try {
			char[] chars = new char[3298];
			ByteBuffer.wrap(""
					.getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 3298);
			charTable = chars;
			charKey = 7132680003865786796L;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public AdEventBridge3(String str, IAgent iAgent) {
		super(str, iAgent);
	}

	@Override
	public final String getName2() {
		int i4 = instanceCount + 51;
		seedCounter = i4 % 128;
		String sessionId;
		if (i4 % 2 == 0) {
			sessionId = getSessionId();
			// always throws a NullPointerException
			((AdEventBridge3) null).superHashCode();
		} else {
			sessionId = getSessionId();
		}
		if (sessionId != null) {
			String str = sessionId.split(decode('\ucf29', 0, 1).intern())[1];
			i4 = instanceCount + 1;
			seedCounter = i4 % 128;
			if (i4 % 2 != 0) {
				// always throws a NullPointerException
				int length = ((Object[]) null).length;
			}
			return str;
		}
		i4 = instanceCount + 115;
		seedCounter = i4 % 128;
		if (i4 % 2 != 0) {
			// always throws a NullPointerException
			((AdEventBridge3) null).superHashCode();
		}
		return null;
	}

	@Override
	public final String getSessionId() {
		int i3 = instanceCount + 93;
		seedCounter = i3 % 128;
		String firstString = getAgent().getFirstString(MTGConfiguration.class, decode('\u5e8e', 1, 18).intern());
		i3 = instanceCount + 73;
		seedCounter = i3 % 128;
		if (i3 % 2 != 0) {
			// always throws a NullPointerException
			int length = ((Object[]) null).length;
		}
		return firstString;
	}

}
